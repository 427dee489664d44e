/*
 * Shows a one-row RecyclerView header that holds an image carousel built from a list of banner
 * items. onCreateViewHolder inflates the header layout and finds its Banner view. onBindViewHolder
 * hides that view when the list is empty; otherwise it sets an image adapter, a lifecycle
 * observer, rounded corners, a circle indicator and a ten-second loop. A tap on a slide passes
 * through a fast-click guard and is then sent by the item's urlType either to onRouter or to a
 * titled web view.
 */
package com.welvidor.natives.ivp.ralsania

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.LifecycleOwner
import app.util.dpToPx
import util.noFastClick
import app.image2.loadImageQuietly
import app.common.ActivityNavigator
import com.welvidor.ivp.core.api.model.RalsaNiaBannerBean
import com.welvidor.natives.ivp.R
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import androidx.core.content.ContextCompat

/**
 * bannerList is read on every bind, so the carousel shows the list as it was at the last bind.
 */
class RalsaNiaHeaderAdapter(
    private val lifecycleOwner: LifecycleOwner,
    val bannerList: ArrayList<RalsaNiaBannerBean> = arrayListOf(),
    val onRouter: (url: String) -> Unit
) : RecyclerView.Adapter<RalsaNiaHeaderAdapter.RalsaNiaHeaderViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RalsaNiaHeaderViewHolder {
        return RalsaNiaHeaderViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RalsaNiaHeaderViewHolder, position: Int) {
        // The row still exists because getItemCount stays at 1; it is only hidden.
        if (bannerList.isEmpty()) {
            holder.banner.visibility = View.GONE
            return
        }
        // The 5dp value in pixels is used for the indicator width, both normal and selected, and
        // for its height.
        val bannerSize = 5.dpToPx()

        // This is reset here because a reused holder may have been hidden by an earlier empty
        // bind.
        holder.banner.visibility = View.VISIBLE
        holder.banner
            .setAdapter(object : BannerImageAdapter<RalsaNiaBannerBean>(bannerList) {
                override fun onBindView(
                    holder: BannerImageHolder, data: RalsaNiaBannerBean, position: Int, size: Int
                ) {
                    holder.imageView.context.loadImageQuietly(holder.imageView, data.banner)
                    holder.itemView.setOnClickListener {
                        it.noFastClick {
                            // 0: handled by the in-app router, 1: opened as a link
                            when (data.urlType) {
                                0 -> onRouter.invoke(data.linkUrl)
                                // Any urlType other than 0 or 1 makes the tap do nothing.
                                1 -> {
                                    ActivityNavigator.openIvpWebViewWithTitle(
                                        context = it.context, actUrl = data.linkUrl
                                    )
                                }
                            }
                        }
                    }
                }

            }).addBannerLifecycleObserver(lifecycleOwner).setBannerRound2(10.dpToPx().toFloat())
            .setIndicator(CircleIndicator(holder.banner.context))
            .setIndicatorNormalColor(
                ContextCompat.getColor(
                    holder.banner.context, R.color.imi_white_70
                )
            ).setIndicatorSelectedColor(Color.WHITE)
            .setIndicatorWidth(bannerSize, bannerSize).setIndicatorHeight(bannerSize)
            .setLoopTime(10 * 1000L)
    }


    /**
     * There is always exactly one header row, even when bannerList is empty.
     */
    override fun getItemCount(): Int = 1


    class RalsaNiaHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            fun create(parent: ViewGroup): RalsaNiaHeaderViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.header_social_state, parent, false)
                return RalsaNiaHeaderViewHolder(view)
            }
        }

        val banner: Banner<RalsaNiaBannerBean, BannerImageAdapter<RalsaNiaBannerBean>> =
            view.findViewById(R.id.banner)
    }

}
