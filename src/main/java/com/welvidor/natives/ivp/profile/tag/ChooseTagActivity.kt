/*
 * Lets the user pick up to maxNum tags from two chip groups and returns the choice to the caller.
 * Tags arrive through tagList; addChips builds the chips and records the tags that are already
 * selected in selectedIds. Each check change updates selectedIds, and once the limit is reached
 * every unchecked chip is locked. The toolbar and the back key both lead to handleBack, which
 * saves through the ViewModel only if something changed. onSaveResult then returns the selected
 * TagBeans as "tag_list" on success and finishes in every case.
 */
package com.welvidor.natives.ivp.profile.tag

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.children
import app.binding.ActivityChooseTagBinding
import app.common2.ConsumableEvent
import app.util.ToastUtils
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.welvidor.ivp.core.api.model.TagBean
import com.welvidor.ivp.core.api.model.TagListResponse
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
// Mended: the @AndroidEntryPoint activity extends the Hilt base Hilt's Gradle plugin would give it (nothing injected it).
class ChooseTagActivity : Hilt_ChooseTagActivity() {

    private lateinit var binding: ActivityChooseTagBinding

    private val viewModel by viewModels<ChooseTagViewModel>()

    /**
     * Gathers the TagBeans of both groups so that selectedIds can be mapped back to full beans
     * when the result is built.
     */
    private var tags = ArrayList<TagBean>()
    private var maxNum = DEFAULT_MAX_NUM
    private val selectedIds = ArrayList<Int>()
    /**
     * Records whether the chips are currently unrestricted, so disableChips and enableChips only
     * walk the groups when the state actually flips.
     */
    private var checkable = true
    /**
     * Set by any check change, even when it is later undone, so checking and then unchecking a
     * chip still triggers a save on back.
     */
    private var modified = false

    companion object {
        private const val DEFAULT_MAX_NUM = 10
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIntent()
        initView()
        observeViewModel()
    }

    override fun setContentViewByDataBinding() {
        binding = ActivityChooseTagBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initIntent() {
        // Falls back to 10 when the extra is absent; with a value of 0 and nothing preselected, 0
        // >= 0 locks every chip at once.
        maxNum = intent.getIntExtra("max_num", DEFAULT_MAX_NUM)
    }

    private fun initView() {
        binding.toolbar.setNavigationOnClickListener { handleBack() }
    }

    private fun observeViewModel() {
        viewModel.tagList.observe(this) { data ->
            onTagsLoaded(data)
        }

        viewModel.saveResult.observe(this) { event ->
            onSaveResult(event)
        }
    }

    private fun onTagsLoaded(data: TagListResponse) {
        addChips(binding.hobbyChipGroup, data.hobbyTags)
        addChips(binding.characterAppearanceChipGroup, data.characterTags)
        // This runs after both groups are filled so setChipsCheckable can see the new chips; with
        // maxNum 3 and three preselected tags, the unchecked chips are locked immediately.
        updateChipState()
        updateSelectedCount(selectedIds.size)
    }

    private fun onSaveResult(event: ConsumableEvent<Boolean>) {
        hideLoading()
        // Only true content sets RESULT_OK with the tags; any other outcome still finishes, and
        // the caller then gets the default cancelled result.
        if (event.getContentIfNotHandled() == true) {
            // The result follows the load order of tags, not the order in which the user selected
            // them.
            val selectedTags = tags.filter { it.id in selectedIds }
            val resultIntent = Intent()
            resultIntent.putExtra("tag_list", ArrayList(selectedTags))
            setResult(Activity.RESULT_OK, resultIntent)
        }
        finish()
    }

    private fun addChips(group: ChipGroup, tagList: List<TagBean>) {
        tags.addAll(tagList)
        tagList.forEach { tag ->
            val chip = LayoutInflater.from(group.context)
                .inflate(R.layout.profile_detail_chip, group, false) as Chip
            chip.text = tag.content
            chip.isCheckable = true
            chip.isChecked = tag.selected == 1
            if (tag.selected == 1) {
                selectedIds.add(tag.id)
            }

            chip.setOnCheckedChangeListener { _, isChecked ->
                onTagChecked(tag, isChecked)
            }

            chip.setOnClickListener {
                // The click only shows the limit toast when the chip is locked, which means the
                // limit is reached and this chip is unchecked.
                onChipClick(chip)
            }
            group.addView(chip)
        }
    }

    private fun onTagChecked(tag: TagBean, isChecked: Boolean) {
        modified = true
        if (isChecked) {
            selectedIds.add(tag.id)
        } else {
            // On this Int list, remove takes the element, so it removes the first entry equal to
            // the tag id, not the entry at that index.
            selectedIds.remove(tag.id)
        }
        updateChipState()
        updateSelectedCount(selectedIds.size)
    }

    private fun onChipClick(chip: Chip) {
        if (!chip.isCheckable) {
            ToastUtils.show("最多可选${maxNum}个标签")
        }
    }

    /**
     * 更新芯片的可选择状态
     */
    private fun updateChipState() {
        if (selectedIds.size >= maxNum) {
            disableChips()
        } else {
            enableChips()
        }
    }
    /**
     * 设置芯片为不可选择状态
     */
    private fun disableChips() {
        if (checkable) {
            setChipsCheckable(binding.hobbyChipGroup, false)
            setChipsCheckable(binding.characterAppearanceChipGroup, false)
            checkable = false
        }
    }
    /**
     * 设置芯片为可选择状态
     */
    private fun enableChips() {
        if (!checkable) {
            setChipsCheckable(binding.hobbyChipGroup, true)
            setChipsCheckable(binding.characterAppearanceChipGroup, true)
            checkable = true
        }
    }

    /**
     * 设置ChipGroup中芯片的可选择状态
     * @param chipGroup 芯片组
     * @param isCheckable 是否可选择
     */
    private fun setChipsCheckable(chipGroup: ChipGroup, isCheckable: Boolean) {
        if (isCheckable) {
            chipGroup.children.forEach { view ->
                (view as Chip).isCheckable = true
            }
        } else {
            chipGroup.children.forEach { view ->
                val chip = view as Chip
                // Checked chips stay checkable so the user can uncheck one to free a slot;
                // unchecked chips are locked.
                chip.isCheckable = chip.isChecked
            }
        }
    }

    /**
     * 更新已选标签数量显示
     * @param tagNum 已选标签数量
     */
    private fun updateSelectedCount(tagNum: Int) {
        binding.selectedCountText.text = "（已选$tagNum/$maxNum）"
    }

    /**
     * 处理返回按键/导航栏返回按钮
     */
    private fun handleBack() {
        if (modified) {
            saveTags()
        } else {
            finish()
        }
    }

    /**
     * 处理返回键事件
     * 拦截返回键动作并执行自定义的返回处理逻辑
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Only the key-down of back is intercepted and consumed; every other event goes through
        // normal dispatch.
        return if (event?.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            handleBack()
            true
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    /**
     * 保存标签变更
     */
    private fun saveTags() {
        ToastUtils.show("正在保存...")
        // The loading indicator stays up until onSaveResult hides it.
        showLoading()
        viewModel.saveTag(selectedIds)
    }
}
