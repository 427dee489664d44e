/*
 * Shows the detail page for one state and hosts the comment input beneath it. The launching
 * intent's extras seed the view model's saved state, and the view model's data drives the toolbar
 * title and a hosted list fragment. A single input box sends top-level comments, or replies once
 * setReplyTarget has chosen a comment. It switches between the soft keyboard and an emoji panel,
 * and panelShown, replying and replyComment record the current mode. Back navigation returns
 * ralsaNia to the caller as the activity result.
 */
package com.welvidor.natives.ivp.statedetail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import com.welvidor.natives.ivp.base.BaseActivity
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil
import cn.dreamtobe.kpswitch.util.KeyboardUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.api.model.StateComment
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.ralsania.RalsaNiaFragment
import com.welvidor.natives.ivp.ralsania.StateListType
import com.welvidor.natives.ivp.ralsania.data.RalsaNia
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityStateDetailBinding
import emotion.EmotionParser
import listener.EmotionSelectListener
import javax.inject.Inject
import app.util.Logger
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

@Route(path = "/app/activity/state_detail")
@AndroidEntryPoint
// Mended: the @AndroidEntryPoint activity extends the Hilt base Hilt's Gradle plugin would give it (nothing injected it).
class StateDetailActivity : Hilt_StateDetailActivity() {

    companion object {
        /**
         * The "state_id" extra is only added when stateId is non-null, so a call without an id
         * starts the page with no id in its extras.
         */
        fun start(context: Context, stateId: Int? = null) {
            val intent = Intent(context, StateDetailActivity::class.java)
            stateId?.let {
                intent.putExtra("state_id", it)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityStateDetailBinding

    @Inject
    lateinit var vmFactory: StateDetailViewModel.Factory

    // The view model is created by the injected assisted factory with the saved state handle
    private val viewModel: StateDetailViewModel by ViewModelLazy(
        StateDetailViewModel::class,
        { viewModelStore },
        {
            // key and modelClass are ignored, so every request builds the assisted view model,
            // with its handle seeded from the launching intent's extras as default arguments.
            object : AbstractSavedStateViewModelFactory(this@StateDetailActivity, intent.extras) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T = vmFactory.create(handle) as T
            }
        }
    )

    /**
     * Set in setupListeners during onCreate and kept so that onDestroy can detach the same
     * listener.
     */
    private lateinit var keyboardGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    /**
     * Becomes true in showKeyboard or showEmojiPanel and false in resetPanelState;
     * showSoftKeyboard does nothing while it is true.
     */
    private var panelShown = false

    var ralsaNia: RalsaNia? = null
    /**
     * Set together with replyComment by setReplyTarget. resetPanelState clears replying but leaves
     * replyComment in place.
     */
    private var replying = false
    private var replyComment: StateComment? = null

    private fun observeViewModels() {
        // Each emission retitles the toolbar and swaps in a fresh fragment for the new state.
        viewModel.ralsaNia.observe(this) { state ->
            setToolbarTitle(state.nickname)
            showStateFragment(state)
        }
        viewModel.finishEvent.observe(this) {
            // finish runs only when consume() returns true; false or null leaves the page open.
            if (it.consume() == true) {
                finish()
            }
        }
    }

    private fun showStateFragment(state: RalsaNia) {
        val fragment = RalsaNiaFragment.create(StateListType.DETAIL, state)
        // replace rather than add, so repeated emissions keep a single fragment in the container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.state_fragment_container, fragment)
            .commit()
    }

    override fun setContentViewByDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_state_detail)
    }

    private fun clearInput() {
        with(binding) {
            input.setText("")
            input.hint = getString(R.string.default_comment_hint)
        }
    }

    private fun hidePanelAndKeyboard() {
        KPSwitchConflictUtil.hidePanelAndKeyboard(binding.kbPanel)
        resetPanelState()
    }

    private fun showEmojiPanelView() {
        binding.emojiPanel.visibility = View.VISIBLE
    }

    private fun hideEmojiPanelView() {
        binding.emojiPanel.visibility = View.GONE
    }

    fun setToolbarTitle(
        title: String? = null,
    ) {
        // onCreate calls this with no title before any data arrives, so back navigation at first
        // just finishes. Once a nickname is known, it sets the result first.
        if (title == null) {
            binding.toolbar.setNavigationOnClickListener {
                finish()
            }
        } else {
            // For the nickname "Ann", the title is "Ann" followed by the fixed suffix.
            binding.toolbar.title = "${title}的动态"
            binding.toolbar.setNavigationOnClickListener {
                returnUpdatedState()
                finish()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // The touch is consumed, so touching the panel only closes the panel and keyboard.
        binding.emojiPanel.setOnTouchListener { _, _ ->
            hidePanelAndKeyboard()
            true
        }
        binding.sendButton.setOnClickListener {
            // The text is trimmed but not checked here, so input holding only whitespace is passed
            // on as an empty string.
            sendComment(getInputText())
            clearInput()
        }
        binding.input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendComment(getInputText())
                clearInput()
                true
            } else {
                false
            }
        }

        keyboardGlobalLayoutListener = KeyboardUtil.attach(this, binding.kbPanel, null)

        // Only the opening of the keyboard is handled; closing it changes nothing here.
        KeyboardVisibilityEvent.setEventListener(this) { isOpen ->
            Logger.i("keyboard isOpen: $isOpen")
            if (isOpen) {
                showKeyboard()
            }
        }

        // The emoji button toggles between panel and keyboard. The callback updates the button
        // icon and focus to match.
        KPSwitchConflictUtil.attach(
            binding.kbPanel,
            binding.emojiButton,
            binding.input
        ) { _, switchToPanel ->
            Logger.i("switchToPanel: $switchToPanel")
            if (switchToPanel) {
                showEmojiPanel()
            } else {
                showKeyboard()
            }
        }

        binding.emojiView.apply {
            setOnEmotionSelectListener(object : EmotionSelectListener {
                override fun onGifSelected(gif: String) {
                    // A GIF is sent at once as a whole comment, while an emoji is inserted into
                    // the draft.
                    sendComment(gif)
                }

                override fun onEmojiSelected(emoji: String) {
                    insertEmoji(emoji)
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default navigation handler is installed first, so back works before the view model
        // delivers data.
        setToolbarTitle()
        observeViewModels()
        setupListeners()
    }

    fun scrollToBottom() {
        binding.listView.fullScroll(View.FOCUS_DOWN)
    }

    private fun getInputText(): String {
        return binding.input.text.toString().trim()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Runs on every back key event, both down and up, so the result is set before the default
        // handling finishes the activity.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            returnUpdatedState()
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtil.detach(this, keyboardGlobalLayoutListener)
    }

    override fun onPause() {
        super.onPause()
        // Going to the background also clears the draft and leaves reply mode, through
        // resetPanelState.
        hidePanelAndKeyboard()
    }

    private fun showKeyboard() {
        panelShown = true
        binding.input.requestFocus()
        binding.emojiButton.setImageResource(R.drawable.im_input_emoji_light)
        showEmojiPanelView()
    }

    private fun showEmojiPanel() {
        panelShown = true
        binding.input.clearFocus()
        binding.emojiButton.setImageResource(R.drawable.im_input_keyboard_light)
        showEmojiPanelView()
    }

    private fun resetPanelState() {
        panelShown = false
        binding.emojiButton.setImageResource(R.drawable.im_input_emoji_light)
        hideEmojiPanelView()
        // Clearing replying here means the next send is a top-level comment unless setReplyTarget
        // runs again.
        replying = false
        clearInput()
    }

    fun setReplyTarget(comment: StateComment?) {
        // A null comment leaves the current hint and reply mode unchanged.
        if (comment == null) {
            return
        }
        replying = true
        replyComment = comment
        binding.input.hint = "回复：${comment.nickname}"
        showSoftKeyboard()
    }

    private fun sendComment(content: String) {
        if (replying) {
            // If replyComment were null while replying, nothing would be sent, though the panels
            // would still close.
            replyComment?.let { viewModel.sendComment(content, it) }
        } else {
            viewModel.sendComment(content)
        }
        // This resets the panel state, which also clears the input and reply mode.
        hidePanelAndKeyboard()
    }

    private fun showSoftKeyboard() {
        // While a panel or keyboard is already shown, the call leaves focus and the input method
        // alone.
        if (!panelShown) {
            binding.input.requestFocus()
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.input, InputMethodManager.SHOW_FORCED)
            showKeyboard()
        }
    }

    private fun insertEmoji(sequence: CharSequence?) {
        val editable = binding.input.text
        // The parsed text goes in at selectionEnd, so any selected text stays and the emoji
        // follows it.
        editable.insert(
            binding.input.selectionEnd,
            EmotionParser.parse(resources, sequence.toString(), 0)
        )
    }

    fun returnUpdatedState() {
        // While ralsaNia is null no result is set, and the caller receives RESULT_CANCELED.
        ralsaNia?.let { ralsaNia ->
            val intent = Intent().putExtra("updated_state", ralsaNia)
            // The extra key "updated_state" is what the caller reads the updated state from.
            setResult(Activity.RESULT_OK, intent)
        }
    }
}
