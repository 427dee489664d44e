/*
 * Shows a web page in a full-width dialog fragment anchored to the bottom of the screen.
 * newInstance puts the URL into the arguments Bundle, onAttach reads it, and setupWebView loads it
 * from onViewCreated. JavaScript alert and confirm calls are answered with CustomAlertDialog
 * instances, and links that are not http(s) go to an ACTION_VIEW intent. The view binding lives
 * only from onCreateView to onDestroyView, where the WebView is detached, blanked and destroyed.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import app.binding.DialogWebViewBinding
import ui.base.BaseDialogFragment
import app.util.ScreenUtils
import com.welvidor.natives.ivp.sdk.R

/**
 * 网页加载对话框
 */
class WebDialogFragment : BaseDialogFragment() {

    /**
     * Stays empty when no URL argument was supplied.
     */
    private var url = ""

    private var _binding: DialogWebViewBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        url = arguments?.getString(EXTRA_KEY_WEB_URL) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val wv = binding.webView
        // The WebView is detached from its parent before it is destroyed.
        if (wv.parent != null) {
            val parent = wv.parent as ViewGroup
            parent.removeView(wv)
        }
        wv.stopLoading()
        wv.settings.javaScriptEnabled = false
        wv.clearHistory()
        wv.loadUrl("about:blank")
        wv.removeAllViews()
        wv.destroy()

        // Nulled last, because the teardown above still reads binding.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Forwards the fragment's pause to the WebView; onResume below mirrors it.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, once the dialog window exists. It sets the window to screen width,
        // wrap-content height and bottom gravity.
        dialog?.window?.run {
            val params = attributes
            val windowWidth = ScreenUtils.getScreenWidth(context)
            params.width = windowWidth
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            attributes = params
            setWindowAnimations(R.style.imi_MobUserDialog_anim)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() = binding.webView.run {
        settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            setSupportZoom(false)
            builtInZoomControls = false
            loadWithOverviewMode = true
            domStorageEnabled = true
            allowFileAccess = true
            // Every load skips the cache and goes to the network.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        setBackgroundColor(Color.TRANSPARENT)
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView?, Url: String?) {
                super.onPageFinished(webView, Url)
                // Makes the WebView visible once a page finishes loading.
                webView?.visibility = View.VISIBLE
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (e: Exception) {
                    }
                    return true
                }
                return false
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                webView: WebView, url: String, message: String,
                result: JsResult
            ): Boolean {
                // The alert is confirmed at once below, so the page's script continues without
                // waiting for the user to tap OK.
                CustomAlertDialog.Builder(context)
                    .setTitle(R.string.imi_const_tip_tip)
                    .setMessage(message)
                    .setPositiveButton(
                        R.string.imi_common_button_ok, null
                    )
                    .create().also {
                        it.setCancelable(false)
                        it.show()
                        // 使得点击返回键不消失
                    }
                result.confirm()
                return true
            }

            override fun onJsConfirm(
                webView: WebView, url: String, message: String,
                result: JsResult
            ): Boolean {
                // OK confirms the result, Cancel cancels it, and the cancel listener also cancels
                // it if the dialog is cancelled without a button.
                CustomAlertDialog.Builder(context).let { builder ->
                    builder.setTitle(R.string.imi_const_tip_tip)
                        .setMessage(message)
                        .setPositiveButton(
                            R.string.imi_common_button_ok
                        ) { _, _ ->
                            //点击对话框的ok之后
                            result.confirm()
                        }
                        .setNegativeButton(
                            R.string.imi_common_button_cancel
                        ) { _, _ ->
                            //这个事cancel
                            result.cancel()
                        }
                }.create().also {
                    it.setCancelable(false)
                    it.setOnCancelListener {
                        // 对话框被取消之后
                        result.cancel()
                    }
                    it.show()
                }
                return true
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // At 100 the whole loading layout is hidden. Other values only make the progress
                // bar visible, and nothing here shows the loading layout again.
                if (newProgress == 100) {
                    binding.loadingLayout.visibility = View.GONE
                } else {
                    binding.loadingLayout.findViewById<ProgressBar>(R.id.loading_progress).visibility =
                        View.VISIBLE
                }
            }
        }
        // Inside run, a bare `url` is this WebView's getUrl() (null before any load), so the dialog
        // loaded nothing; it is the page this dialog was given.
        loadUrl(this@WebDialogFragment.url)
    }

    companion object {
        /**
         * The URL is stored in the arguments so the fragment can read it in onAttach, including
         * after it is recreated.
         */
        fun newInstance(url: String) = WebDialogFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_KEY_WEB_URL, url)
            }
        }

        private const val EXTRA_KEY_WEB_URL = "web_url"
    }
}
