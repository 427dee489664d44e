/*
 * Typed access to the views of the profile_detail layout through the data binding library. The
 * static inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or the
 * inherited bind with that layout id, so callers receive the library's concrete binding. The
 * fields cover the page's avatar row, the mobile and nickname rows, the voice player and record
 * button, and the signature editor. They also cover the photo and video lists with their edit
 * buttons, the ProfileInfoItem detail rows, and the tag chooser with its count and chip group.
 * Every field is final and set once by the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Base binding of the edit-my-profile page (profile_detail): each field row, the audio player, the photo and video lists and the tag group.
 */
public abstract class ProfileDetailBinding extends ViewDataBinding {
  /**
   * age shares the ProfileInfoItem type with education, gender, height, hometown, house, income,
   * job and marriage. Their accessors therefore come from that class rather than from a framework
   * TextView.
   */
  @NonNull
  public final com.welvidor.ivp.core.widget.ProfileInfoItem age;

  @NonNull
  public final android.widget.TextView albumLabel;

  @NonNull
  public final android.widget.TextView audioRecord;

  @NonNull
  public final android.widget.ImageView avatar;

  @NonNull
  public final android.widget.TextView avatarLabel;

  @NonNull
  public final android.widget.LinearLayout avatarLayout;

  @NonNull
  public final android.widget.TextView basicLabel;

  @NonNull
  public final com.welvidor.ivp.core.widget.ProfileInfoItem education;

  @NonNull
  public final android.widget.TextView friendLabel;

  @NonNull
  public final com.welvidor.ivp.core.widget.ProfileInfoItem gender;

  @NonNull
  public final com.welvidor.ivp.core.widget.ProfileInfoItem height;

  @NonNull
  public final com.welvidor.ivp.core.widget.ProfileInfoItem hometown;

  @NonNull
  public final com.welvidor.ivp.core.widget.ProfileInfoItem house;

  @NonNull
  public final com.welvidor.ivp.core.widget.ProfileInfoItem income;

  @NonNull
  public final com.welvidor.ivp.core.widget.ProfileInfoItem job;

  @NonNull
  public final com.welvidor.ivp.core.widget.ProfileInfoItem marriage;

  /**
   * mobile is a LinearLayout container; the number itself is shown in the separate mobileNum text
   * view.
   */
  @NonNull
  public final android.widget.LinearLayout mobile;

  @NonNull
  public final android.widget.TextView mobileLabel;

  @NonNull
  public final android.widget.TextView mobileNum;

  /**
   * nickname is likewise a container, distinct from the nicknameText view that holds the text.
   */
  @NonNull
  public final android.widget.LinearLayout nickname;

  @NonNull
  public final android.widget.TextView nicknameText;

  @NonNull
  public final android.widget.TextView photoEdit;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView photoList;

  /**
   * playView is a ProfileDetailAudioPlayView from the profile package, and audioRecord is a
   * separate plain TextView.
   */
  @NonNull
  public final com.welvidor.natives.ivp.profile.ProfileDetailAudioPlayView playView;

  /**
   * signatureEditor is the only EditText among these fields, so the signature the user types is
   * read from it.
   */
  @NonNull
  public final android.widget.EditText signatureEditor;

  @NonNull
  public final android.widget.LinearLayout signatureLayout;

  @NonNull
  public final android.widget.LinearLayout tagChoose;

  /**
   * tagGroup is a Material ChipGroup, so tags appear as Chip children added to it, while tagNum is
   * a separate text view.
   */
  @NonNull
  public final com.google.android.material.chip.ChipGroup tagGroup;

  @NonNull
  public final android.widget.TextView tagNum;

  @NonNull
  public final android.widget.TextView videoEdit;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView videoList;

  @NonNull
  public final android.widget.TextView voiceLabel;

  /**
   * Views arrive in the fields' alphabetical order, which differs from their slot order in
   * ProfileDetailBindingImpl's bindings array; that subclass does the mapping.
   */
  public ProfileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.welvidor.ivp.core.widget.ProfileInfoItem age, android.widget.TextView albumLabel, android.widget.TextView audioRecord, android.widget.ImageView avatar, android.widget.TextView avatarLabel, android.widget.LinearLayout avatarLayout, android.widget.TextView basicLabel, com.welvidor.ivp.core.widget.ProfileInfoItem education, android.widget.TextView friendLabel, com.welvidor.ivp.core.widget.ProfileInfoItem gender, com.welvidor.ivp.core.widget.ProfileInfoItem height, com.welvidor.ivp.core.widget.ProfileInfoItem hometown, com.welvidor.ivp.core.widget.ProfileInfoItem house, com.welvidor.ivp.core.widget.ProfileInfoItem income, com.welvidor.ivp.core.widget.ProfileInfoItem job, com.welvidor.ivp.core.widget.ProfileInfoItem marriage, android.widget.LinearLayout mobile, android.widget.TextView mobileLabel, android.widget.TextView mobileNum, android.widget.LinearLayout nickname, android.widget.TextView nicknameText, android.widget.TextView photoEdit, androidx.recyclerview.widget.RecyclerView photoList, com.welvidor.natives.ivp.profile.ProfileDetailAudioPlayView playView, android.widget.EditText signatureEditor, android.widget.LinearLayout signatureLayout, android.widget.LinearLayout tagChoose, com.google.android.material.chip.ChipGroup tagGroup, android.widget.TextView tagNum, android.widget.TextView videoEdit, androidx.recyclerview.widget.RecyclerView videoList, android.widget.TextView voiceLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.age = age;
    this.albumLabel = albumLabel;
    this.audioRecord = audioRecord;
    this.avatar = avatar;
    this.avatarLabel = avatarLabel;
    this.avatarLayout = avatarLayout;
    this.basicLabel = basicLabel;
    this.education = education;
    this.friendLabel = friendLabel;
    this.gender = gender;
    this.height = height;
    this.hometown = hometown;
    this.house = house;
    this.income = income;
    this.job = job;
    this.marriage = marriage;
    this.mobile = mobile;
    this.mobileLabel = mobileLabel;
    this.mobileNum = mobileNum;
    this.nickname = nickname;
    this.nicknameText = nicknameText;
    this.photoEdit = photoEdit;
    this.photoList = photoList;
    this.playView = playView;
    this.signatureEditor = signatureEditor;
    this.signatureLayout = signatureLayout;
    this.tagChoose = tagChoose;
    this.tagGroup = tagGroup;
    this.tagNum = tagNum;
    this.videoEdit = videoEdit;
    this.videoList = videoList;
    this.voiceLabel = voiceLabel;
  }

  @NonNull
  public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with profile_detail fixed. root and attachToRoot are passed
    // through unchanged.
    return ViewDataBinding.<ProfileDetailBinding>inflateInternal(inflater, R.layout.profile_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileDetailBinding>inflateInternal(inflater, R.layout.profile_detail, null, false, component);
  }

  public static ProfileDetailBinding bind(@NonNull View view) {
    // Meant for a view tree already inflated from profile_detail, for example one set as an
    // activity's content.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from profile_detail, whose layout id picks the binding class.
    return (ProfileDetailBinding)bind(component, view, R.layout.profile_detail);
  }
}
