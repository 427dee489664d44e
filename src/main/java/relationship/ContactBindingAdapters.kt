/*
 * Binding adapters that fill a contact row from an IMContact: the avatar with a default image and
 * a click handler, an identity icon chosen by user type, a member badge and a row background. The
 * four bind functions forward to the annotated setters under other names. Every setter returns
 * early on a null contact and leaves the view as it was.
 */
package relationship

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import app.image2.ImageUtils
import com.welvidor.ivp.core.api.model.IMContact
import com.welvidor.ivp.core.widget.MemberBadge
import com.welvidor.natives.ivp.user.IdentityType
import com.welvidor.rongim.R
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.JvmStatic

object ContactBindingAdapters {

    /** Same as [setContactAvatar], under the name the item_contact_list binding calls. */
    @JvmStatic
    fun bindAvatar(imageView: ImageView, contact: IMContact?) = setContactAvatar(imageView, contact)

    /** Same as [setIdentityTag]: the contact's identity icon. */
    @JvmStatic
    fun bindContactIcon(imageView: ImageView, contact: IMContact?) = setIdentityTag(imageView, contact)

    /** Same as [setMemberTag]. */
    @JvmStatic
    fun bindMemberBadge(memberBadge: MemberBadge, contact: IMContact?) = setMemberTag(memberBadge, contact)

    /** Same as [setItemBg]: the row background. */
    @JvmStatic
    fun bindContactItem(view: ConstraintLayout, contact: IMContact?) = setItemBg(view, contact)

    @JvmStatic
    @BindingAdapter("contactAvatar")
    fun setContactAvatar(imageView: ImageView, contact: IMContact?) {
        contact ?: return
        // A null avatar shows the default image and no click listener.
        val avatar = contact.avatar ?: run {
            ImageUtils.loadImageWithFallback(imageView.context, imageView, null, R.drawable.ivp_common_defualt_avatar_64)
            imageView.setOnClickListener(null)
            return
        }
        ImageUtils.loadImageWithFallback(
            imageView.context, imageView, avatar, R.drawable.ivp_common_defualt_avatar_64
        )
        imageView.setOnClickListener { onAvatarClick(contact, it) }
    }

    @JvmStatic
    @BindingAdapter("identityTag")
    fun setIdentityTag(imageView: ImageView, contact: IMContact?) {
        contact ?: return
        // Only the two host identity types show an icon; any other type hides the view and clears
        // its image with resource 0.
        when (contact.userType) {
            IdentityType.IVP_HOST.value -> {
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(R.drawable.contact_host_tag)
            }
            IdentityType.WEIMAI_HOST.value -> {
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(R.drawable.contact_certification_tag)
            }
            else -> {
                imageView.visibility = View.GONE
                imageView.setImageResource(0)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("itemBg")
    fun setItemBg(view: ConstraintLayout, contact: IMContact?) {
        contact ?: return
        // A row whose contact is the current room's host gets a fixed background colour; every
        // other row is transparent.
        if (contact.currentRoomHost) {
            view.setBackgroundColor(Color.parseColor("#444957"))
        } else {
            view.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    @JvmStatic
    @BindingAdapter("memberTag")
    fun setMemberTag(memberBadge: MemberBadge, contact: IMContact?) {
        contact ?: return
        // An operator of 1 hides the badge; any other value passes vipType to the badge without
        // changing its visibility.
        if (contact.operator == 1) {
            memberBadge.visibility = View.GONE
        } else {
            memberBadge.setType(contact.vipType)
        }
    }

    /**
     * Posts the contact itself as the event on the default EventBus; v is not used.
     */
    private fun onAvatarClick(contact: IMContact, v: View) {
        EventBus.getDefault().post(contact)
    }
}
