/*
 * Connects a TranslationDialogAlert's view fields and click handlers to the views under a root
 * view, and undoes this in unbind. Each view is looked up by id and cast to its field's type;
 * clickable views get a DebouncingOnClickListener that calls the matching dialog method. Every
 * view given a listener is also kept in a field of this class so unbind can detach it. The
 * one-argument constructor uses the dialog window's decor view, so the dialog's content must
 * already be set.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

public class TranslationDialogAlert_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings have been cleared.
     */
    private TranslationDialogAlert target;

    /**
     * Each of these eight fields holds a view given a click listener in the constructor, so unbind
     * can remove that listener.
     */
    private View view2131365182;

    private View view2131363432;

    private View view2131365586;

    private View view2131363435;

    private View view2131363436;

    private View view2131365587;

    private View view2131365583;

    private View view2131363230;

    public TranslationDialogAlert_ViewBinding(TranslationDialogAlert target) {
        // The decor view is the root of the dialog's window, so every id in the dialog's layout
        // can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    public TranslationDialogAlert_ViewBinding(final TranslationDialogAlert target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description text names the field and
        // method for that error.
        view = Utils.findRequiredView(source, R.id.from_language_tv, "field 'fromLanguage' and method 'FromtranslateBtnClicked'");
        target.fromLanguage = Utils.castView(view, R.id.from_language_tv, "field 'fromLanguage'", TextView.class);
        view2131363436 = view;
        // A debouncing listener ignores further clicks until the main looper resets it, so a rapid
        // double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.FromtranslateBtnClicked();
            }
        });
        // Views without a click handler are only looked up, cast and stored in the dialog.
        target.fromLanguageDup = Utils.findRequiredViewAsType(source, R.id.from_language_dup_tv, "field 'fromLanguageDup'", TextView.class);
        target.inputText = Utils.findRequiredViewAsType(source, R.id.from_language_input, "field 'inputText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.from_language_copy_tv, "field 'fromLanguageCopyBtn' and method 'fromLanguageCopyBtnClicked'");
        target.fromLanguageCopyBtn = Utils.castView(view, R.id.from_language_copy_tv, "field 'fromLanguageCopyBtn'", ImageView.class);
        view2131363432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fromLanguageCopyBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.from_language_send_btn, "field 'fromLanguageSendBtn' and method 'totranslateBtnClicked'");
        target.fromLanguageSendBtn = Utils.castView(view, R.id.from_language_send_btn, "field 'fromLanguageSendBtn'", TextView.class);
        view2131363435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.totranslateBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.settings, "field 'settings' and method 'PrefLangSettingsClicked'");
        target.settings = Utils.castView(view, R.id.settings, "field 'settings'", ImageView.class);
        view2131365182 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.PrefLangSettingsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.to_language_tv, "field 'toLanguage' and method 'toLanguageClicked'");
        target.toLanguage = Utils.castView(view, R.id.to_language_tv, "field 'toLanguage'", TextView.class);
        view2131365587 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLanguageClicked();
            }
        });
        target.toLanguageDup = Utils.findRequiredViewAsType(source, R.id.to_language_dup_tv, "field 'toLanguageDup'", TextView.class);
        target.outputText = Utils.findRequiredViewAsType(source, R.id.to_language_output_tv, "field 'outputText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.to_language_copy_tv, "field 'toLanguageCopyBtn' and method 'toLanguageCopyBtnClicked'");
        target.toLanguageCopyBtn = Utils.castView(view, R.id.to_language_copy_tv, "field 'toLanguageCopyBtn'", ImageView.class);
        view2131365583 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLanguageCopyBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.to_language_send_btn, "field 'toLanguageSendBtn' and method 'sendBtnClicked'");
        target.toLanguageSendBtn = Utils.castView(view, R.id.to_language_send_btn, "field 'toLanguageSendBtn'", TextView.class);
        view2131365586 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendBtnClicked();
            }
        });
        // The exchange arrows have a click method but no field in the dialog, so the view is kept
        // only here.
        view = Utils.findRequiredView(source, R.id.exchange_arrows, "method 'exchangeLanguageClicked'");
        view2131363230 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exchangeLanguageClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TranslationDialogAlert target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the dialog's fields releases the views it held.
        target.fromLanguage = null;
        target.fromLanguageDup = null;
        target.inputText = null;
        target.fromLanguageCopyBtn = null;
        target.fromLanguageSendBtn = null;
        target.settings = null;
        target.toLanguage = null;
        target.toLanguageDup = null;
        target.outputText = null;
        target.toLanguageCopyBtn = null;
        target.toLanguageSendBtn = null;

        // Removing the listeners drops the anonymous listener objects, each of which holds the
        // dialog, so the views no longer point back to it.
        view2131363436.setOnClickListener(null);
        view2131363436 = null;
        view2131363432.setOnClickListener(null);
        view2131363432 = null;
        view2131363435.setOnClickListener(null);
        view2131363435 = null;
        view2131365182.setOnClickListener(null);
        view2131365182 = null;
        view2131365587.setOnClickListener(null);
        view2131365587 = null;
        view2131365583.setOnClickListener(null);
        view2131365583 = null;
        view2131365586.setOnClickListener(null);
        view2131365586 = null;
        view2131363230.setOnClickListener(null);
        view2131363230 = null;
    }
}
