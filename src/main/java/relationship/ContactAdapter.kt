/*
 * Uses the item_contact_list layout for every view type, so all contact rows share one layout.
 */
package relationship

import app.chat.ui2.BaseListAdapter
import com.welvidor.ivp.core.api.model.IMContact
import com.welvidor.rongim.R
import java.util.ArrayList

class ContactAdapter(
    items: ArrayList<IMContact> = arrayListOf()
) : BaseListAdapter<IMContact>(items) {
    override fun getLayoutResId(viewType: Int): Int = R.layout.item_contact_list
}
