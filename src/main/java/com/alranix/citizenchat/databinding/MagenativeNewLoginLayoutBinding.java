/*
 * Holds typed references to the views of a login screen: two text inputs with their headings, a
 * login button, forgot-password and sign-up texts, Google and Facebook sign-in buttons inside
 * their own layouts, background and header images, and an included forgot-password binding. The
 * abstract constructor hands the component, root and local field count to ViewDataBinding, then
 * stores each argument in a final field.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class MagenativeNewLoginLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView MageNativeBackground;
    @NonNull
    public final TextView MageNativeHeadingpassword;
    @NonNull
    public final TextView MageNativeHeadingusername;
    @NonNull
    public final AppCompatButton btnLogin;
    @NonNull
    public final TextInputEditText edtPassword;
    @NonNull
    public final TextInputEditText edtUserName;
    /**
     * LoginButton comes from the Facebook login library and SignInButton from Google Play
     * services, so the layout has to use those exact widget classes for the casts in the subclass
     * to succeed.
     */
    @NonNull
    public final LoginButton fbLoginBtn;
    @NonNull
    public final LinearLayout forView;
    /**
     * This is a nested binding for an included layout, not a view. Its own views are reached
     * through it, and the subclass registers it so its changes reach this binding.
     */
    @NonNull
    public final MagenativeForgotpassPageBinding forgotPassLayout;
    @NonNull
    public final SignInButton googleSignInBtn;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final LinearLayout layoutFbLogin;
    @NonNull
    public final LinearLayout layoutGoogleLogin;
    @NonNull
    public final LinearLayout orSection;
    @NonNull
    public final TextView orText;
    @NonNull
    public final TextView signUpWithFacebookText;
    @NonNull
    public final TextView signupWithGoogle;
    @NonNull
    public final TextView txtForgotPass;
    @NonNull
    public final TextView txtSignUp;
    @NonNull
    public final View view;
    /**
     * The arguments are in name-sorted order, matching the field list. Callers pass them by
     * position, so the signature and every call to it must change together.
     */
    public MagenativeNewLoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView MageNativeBackground, TextView MageNativeHeadingpassword, TextView MageNativeHeadingusername
        , AppCompatButton btnLogin, TextInputEditText edtPassword, TextInputEditText edtUserName
        , LoginButton fbLoginBtn, LinearLayout forView, MagenativeForgotpassPageBinding forgotPassLayout
        , SignInButton googleSignInBtn, ImageView headerImage, LinearLayout layoutFbLogin
        , LinearLayout layoutGoogleLogin, LinearLayout orSection, TextView orText
        , TextView signUpWithFacebookText, TextView signupWithGoogle, TextView txtForgotPass
        , TextView txtSignUp, View view) {
        // The subclass passes 1 for _localFieldCount because it observes the included binding as
        // its only local field.
        super(_bindingComponent, _root, _localFieldCount);
        this.MageNativeBackground = MageNativeBackground;
        this.MageNativeHeadingpassword = MageNativeHeadingpassword;
        this.MageNativeHeadingusername = MageNativeHeadingusername;
        this.btnLogin = btnLogin;
        this.edtPassword = edtPassword;
        this.edtUserName = edtUserName;
        this.fbLoginBtn = fbLoginBtn;
        this.forView = forView;
        this.forgotPassLayout = forgotPassLayout;
        this.googleSignInBtn = googleSignInBtn;
        this.headerImage = headerImage;
        this.layoutFbLogin = layoutFbLogin;
        this.layoutGoogleLogin = layoutGoogleLogin;
        this.orSection = orSection;
        this.orText = orText;
        this.signUpWithFacebookText = signUpWithFacebookText;
        this.signupWithGoogle = signupWithGoogle;
        this.txtForgotPass = txtForgotPass;
        this.txtSignUp = txtSignUp;
        this.view = view;
    }
}
