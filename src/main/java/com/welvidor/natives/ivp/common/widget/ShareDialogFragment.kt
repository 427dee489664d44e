/*
 * Shows a poster from a URL in a full-screen dialog, with buttons to share it to a session, share
 * it to a timeline, or save it to the gallery. The URL arrives through the arguments set by
 * newInstance and is read in onAttach. Each action loads the bitmap again through Glide and
 * BitmapTarget, then hands it to ShareUtils or ImageUtils. Saving first asks for write-storage
 * permission through RxPermissions and only loads the bitmap once permission is granted. The
 * binding and the permission subscription live only between onCreateView and onDestroyView.
 */
package com.welvidor.natives.ivp.common.widget

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import databinding.ShareDialogBinding
import ui.base.BaseDialogFragment
import app.image2.ImageUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import share.ShareUtils
import app.util.ToastUtils
import app.util.noFastClick

/**
 * 网络图片加载，保存至相册/分享
 */
class ShareDialogFragment : BaseDialogFragment() {

    private var _binding: ShareDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private var disposable: Disposable? = null

    private lateinit var rxPermissions: RxPermissions
    private var posterUrl = ""

    companion object {
        const val POSTER_URL_KEY = "poster_url"

        @JvmStatic
        fun newInstance(posterUrl: String) = ShareDialogFragment().apply {
            arguments = Bundle().apply {
                putString(POSTER_URL_KEY, posterUrl)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the argument is missing, the URL falls back to an empty string.
        posterUrl = arguments?.getString(POSTER_URL_KEY) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ShareDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Disposes the last permission subscription along with the view, so its callback does not
        // run against the destroyed binding.
        disposable?.dispose()
    }

    override fun onStart() {
        super.onStart()

        // Runs on each start and sizes the dialog window to fill the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before setupView wires the buttons, so the save button can never reach an
        // uninitialised rxPermissions.
        rxPermissions = RxPermissions(this)

        setupView()
    }

    /**
     * 初始化View
     */
    private fun setupView() {
        binding.apply {
            ImageUtils.loadImageQuietly(requireContext(), poster, posterUrl)
            shareSession.setOnClickListener(::onShareSessionClick)
            shareTimeline.setOnClickListener(::onShareTimelineClick)
            save.setOnClickListener(::onSaveClick)
            close.setOnClickListener(::onCloseClick)
        }
    }

    private fun onShareSessionClick(v: View) {
        noFastClick(v) {
            loadPosterBitmap { bitmap ->
                ShareUtils.shareBitmap(requireActivity(), bitmap, 0)
            }
        }
    }

    private fun onShareTimelineClick(v: View) {
        noFastClick(v) {
            // The timeline button passes 1 to ShareUtils.shareBitmap, while the session button
            // passes 0.
            loadPosterBitmap { bitmap ->
                ShareUtils.shareBitmap(requireActivity(), bitmap, 1)
            }
        }
    }

    private fun onSaveClick(v: View) {
        noFastClick(v) {
            // Order matters: permission first, then the bitmap load, then the save. A denial stops
            // the chain with a toast and nothing is loaded.
            requestStoragePermission {
                loadPosterBitmap { bitmap ->
                    saveImageToGallery(bitmap)
                }
            }
        }
    }

    private fun onCloseClick(v: View) {
        dismissAllowingStateLoss()
    }

    private fun onPermissionResult(onGranted: () -> Unit, granted: Boolean) {
        if (granted) {
            // All requested permissions are granted
            onGranted()
        } else {
            ToastUtils.show("当前应用缺少必要权限")
        }
    }

    /**
     * 动态请求写存储权限
     */
    private fun requestStoragePermission(onGranted: () -> Unit) {
        // Each request replaces the stored subscription, which onDestroyView disposes.
        disposable = rxPermissions.request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe {
                onPermissionResult(onGranted, it)
            }
    }

    private fun loadPosterBitmap(onLoaded: (Bitmap) -> Unit) {
        // Tied to this fragment through Glide.with(this). onLoaded runs only if the load succeeds,
        // because BitmapTarget has no failure callback.
        Glide.with(this).asBitmap().load(posterUrl).into(BitmapTarget(onLoaded))
    }

    private fun saveImageToGallery(bitmap: Bitmap) {
        // On success the save button is disabled, so the same dialog saves the poster at most
        // once.
        ImageUtils.saveBitmapToGallery(requireContext(), bitmap) {
            ToastUtils.show("已保存到相册")
            binding.save.isEnabled = false
        }
    }
}
