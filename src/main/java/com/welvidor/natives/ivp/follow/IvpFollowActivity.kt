/*
 * Builds a plain vertical list in code, then loads one page of fans or followed users into it.
 * setContentViewByDataBinding is where the list is created and wired to the adapter. onCreate
 * picks the request by the type extra, unwraps the response with ResponseInfoMapper, and hands the
 * contacts to the adapter when they arrive. Only the first 50 entries are requested, and nothing
 * asks for more.
 */
package com.welvidor.natives.ivp.follow

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.response.ResponseInfoMapper
import com.welvidor.ivp.core.api.model.IMContact
import com.welvidor.ivp.core.api.model.IMContactListResponse
import com.welvidor.natives.ivp.base.BaseActivity
import network.ServiceFactory
import observer.ApiObserver

/**
 * A user's fans ("type" 0) or followed users ("type" 1), for the user of the "uid" extra, as
 * ProfileActivity opens it. Shows one nickname per row.
 */
class IvpFollowActivity : BaseActivity() {

    /**
     * Created together with the activity, so the list view and the response callback share the
     * same instance.
     */
    private val adapter = ContactAdapter()

    override fun setContentViewByDataBinding() {
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        setContentView(list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras default to 0, giving uid 0 and type 0, which selects fans.
        val uid = intent.getIntExtra("uid", 0)
        val type = intent.getIntExtra("type", 0)
        // Asks only for page 1, with at most 50 entries.
        val body = ServiceFactory.createRequestBody(hashMapOf<String, Any>("uid" to uid, "pageNo" to 1, "pageSize" to 50))
        val service = ServiceFactory.getAudioService()
        (if (type == 0) service.getFansList(body) else service.getFollowsList(body))
            .flatMap(ResponseInfoMapper<IMContactListResponse>())
            .subscribe(object : ApiObserver<IMContactListResponse>() {
                override fun onNext(data: IMContactListResponse) {
                    // A null list in the response becomes an empty list, which clears the rows.
                    adapter.submit(data.data.orEmpty())
                }
            })
    }

    private class ContactAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = ArrayList<IMContact>()

        /**
         * Replaces the whole list and redraws every row.
         */
        fun submit(list: List<IMContact>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The padding is in raw pixels, not dp.
            val view = TextView(parent.context).apply { setPadding(32, 24, 32, 24) }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = items[position].nickname
        }

        override fun getItemCount(): Int = items.size
    }
}
