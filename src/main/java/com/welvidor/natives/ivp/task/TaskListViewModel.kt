/*
 * Loads the task lists and claims task prizes for a task screen, exposing the results as LiveData.
 * getTaskList requests the task info and splits the response into the main list and the daily
 * list. Each list is turned into TaskUIModel.Task rows that know whether they are first or last.
 * obtainTaskPrize posts a claim for one task id and, in the block given to onSuccessOrError, shows
 * a toast and emits the task id on the novice or the regular prize stream. Both calls run in
 * viewModelScope, so their requests are tied to this ViewModel's lifetime.
 */
package com.welvidor.natives.ivp.task

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.DailyTaskListResponse
import com.welvidor.ivp.core.api.model.TaskBean
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.parseResponseDefault
import app.common2.ConsumableEvent
import app.task.TaskUIModel
import app.util.ToastUtils
import network.ServiceFactory
import network.onSuccess
import network.onSuccessOrError
import javax.inject.Inject
import kotlinx.coroutines.launch

class TaskListViewModel @Inject constructor() : ViewModel() {
    private val taskListData = MutableLiveData<List<TaskUIModel>>()
    val taskList: LiveData<List<TaskUIModel>>
        get() = taskListData
    private val dailyTaskListData = MutableLiveData<List<TaskUIModel>>()
    val dailyTaskList: LiveData<List<TaskUIModel>>
        get() = dailyTaskListData

    private val noviceTaskPrizeData = MutableLiveData<ConsumableEvent<Int>>()
    val noviceTaskPrize: LiveData<ConsumableEvent<Int>>
        get() = noviceTaskPrizeData
    private val taskPrizeData = MutableLiveData<ConsumableEvent<Int>>()
    val taskPrize: LiveData<ConsumableEvent<Int>>
        get() = taskPrizeData

    fun getTaskList() {
        viewModelScope.launch {
            onSuccess(requestTaskList()) {
                // An empty list leaves the previous value in place, so observers keep the last
                // loaded rows instead of getting an empty list; the daily list below follows the
                // same rule.
                if (it.data.list.isNotEmpty()) {
                    taskListData.value = it.data.list.toTaskItems()
                }
                if (it.data.dailyList.isNotEmpty()) {
                    dailyTaskListData.value = it.data.dailyList.toTaskItems()
                }
            }
        }
    }

    fun obtainTaskPrize(taskId: Int, novice: Boolean) {
        viewModelScope.launch {
            onSuccessOrError(requestObtainPrize(taskId)) {
                ToastUtils.showToast("领取成功")
                // The novice flag only picks which LiveData gets the event; the request sent is
                // the same for both kinds of task.
                if (novice) {
                    noviceTaskPrizeData.value = ConsumableEvent(taskId)
                } else {
                    taskPrizeData.value = ConsumableEvent(taskId)
                }
            }
        }
    }

    private suspend fun requestTaskList(): HttpResult<DailyTaskListResponse> {
        return parseResponseDefault {
            ServiceFactory.getAudioService().getNativeTaskInfo(
                ServiceFactory.createRequestBody()
            )
        }
    }

    private suspend fun requestObtainPrize(taskId: Int): HttpResult<Any> {
        return parseResponseDefault {
            ServiceFactory.getAudioService().getNativeTaskAward(
                ServiceFactory.createRequestBody(
                    requestParams = hashMapOf("taskId" to taskId)
                )
            )
        }
    }

    /**
     * Sets the position flags by index. For three beans, isFirst is true only at index 0 and
     * isLast only at index 2. A single bean gets both flags true.
     */
    private fun List<TaskBean>.toTaskItems(): ArrayList<TaskUIModel.Task> {
        return ArrayList<TaskUIModel.Task>().also { pair ->
            forEachIndexed { index, bean ->
                pair.add(
                    TaskUIModel.Task(
                        bean = bean,
                        isFirst = index == 0,
                        isLast = index == size - 1,
                    )
                )
            }
        }
    }
}
