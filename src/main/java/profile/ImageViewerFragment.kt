/*
 * Shows one image from a URL and closes its activity on any tap. newInstance stores the URL in the
 * arguments, and onAttach reads it back. onCreateView inflates the binding first and only then
 * calls loadImage, because loadImage writes into binding.image. Glide shows a spinning progress
 * drawable until the image arrives.
 */
package profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.FragmentImageViewerBinding
import app.util.createProgressDrawable
import com.bumptech.glide.Glide
import com.welvidor.natives.ivp.sdk.R
import ui.base.BaseFragment

class ImageViewerFragment : BaseFragment() {

    companion object {
        const val ARG_IMAGE_URL = "image_url"

        fun newInstance(url: String): ImageViewerFragment {
            return ImageViewerFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_IMAGE_URL, url)
                }
            }
        }
    }

    private lateinit var binding: FragmentImageViewerBinding
    private var imageUrl: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        imageUrl = arguments?.getString(ARG_IMAGE_URL)
        // A fragment created without the URL argument fails here, before any view is built.
        if (imageUrl == null) {
            throw IllegalArgumentException("must parse image url as argument")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_viewer, container, false)
        loadImage()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap anywhere on the root view finishes the whole host activity rather than only
        // removing this fragment.
        view.setOnClickListener(this::onCloseClick)
    }

    private fun loadImage() {
        // With no context nothing is loaded, and the view stays empty.
        context?.let {
            // The drawable is started so it animates while it serves as the placeholder.
            val progress = createProgressDrawable(it, -1).apply { start() }
            Glide.with(it)
                .load(imageUrl)
                .placeholder(progress)
                .into(binding.image)
        }
    }

    private fun onCloseClick(view: View) {
        activity?.finish()
    }

}
