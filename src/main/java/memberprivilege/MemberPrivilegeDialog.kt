/*
 * Displays one entry of a MemberPrivilegeItem list in a dialog. newInstance puts the list and the
 * chosen index into the fragment arguments. onViewCreated reads them back, fills the image, title
 * and description, and makes the close view dismiss the dialog.
 */
package memberprivilege

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.member.privilege.MemberPrivilegeItem

/** Shows one privilege of the list it is given: its picture, title and description. */
class MemberPrivilegeDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_member_privilege, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing list becomes empty, so the lookup below simply finds nothing.
        val items = requireArguments().getParcelableArrayList<MemberPrivilegeItem>(ARG_ITEMS).orEmpty()
        // getInt gives 0 when the position is absent; an index outside the list returns early and
        // leaves the layout unfilled.
        val item = items.getOrNull(requireArguments().getInt(ARG_POSITION)) ?: return
        view.findViewById<ImageView>(R.id.privilege_detail_img).setImageResource(item.detailImg)
        view.findViewById<TextView>(R.id.privilege_title).text = item.title
        view.findViewById<TextView>(R.id.privilege_desc).text = item.descText
        // dismissAllowingStateLoss still dismisses after the activity has saved its state, where
        // dismiss() would throw.
        view.findViewById<View>(R.id.privilege_close).setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        private const val ARG_ITEMS = "items"
        private const val ARG_POSITION = "position"

        /**
         * The list and index travel in the arguments bundle, so they are restored with the
         * fragment after recreation.
         */
        fun newInstance(items: ArrayList<MemberPrivilegeItem>, position: Int) = MemberPrivilegeDialog().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(ARG_ITEMS, items)
                putInt(ARG_POSITION, position)
            }
        }
    }
}
