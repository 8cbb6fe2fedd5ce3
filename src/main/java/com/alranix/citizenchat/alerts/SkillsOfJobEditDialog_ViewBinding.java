/*
 * Connects the skills dialog's layout to its fields and handlers. Each required view is looked up
 * by ID under a source view, cast, and stored in the dialog. The Next button, the search box and
 * the clear icon get listeners that call the dialog's methods. unbind reverses all of this by
 * nulling the fields and detaching each listener, and it may run only once.
 */
package com.alranix.citizenchat.alerts;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;

public class SkillsOfJobEditDialog_ViewBinding implements Unbinder {
    private SkillsOfJobEditDialog target;

    private View nextbtnView;
    private View skillsaddView;
    private View clearIconView;

    private TextWatcher skillsaddTextWatcher;

    @UiThread
    public SkillsOfJobEditDialog_ViewBinding(SkillsOfJobEditDialog target) {
        // Searches under the dialog window's decor view, so the dialog's content view must already
        // be set, as it is when the dialog binds after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SkillsOfJobEditDialog_ViewBinding(final SkillsOfJobEditDialog target, View source) {
        this.target = target;

        View view;
        // A missing ID, or a view of the wrong class, throws IllegalStateException with the quoted
        // description in its message.
        target.languageRecyclerView = Utils.findRequiredViewAsType(source, R.id.languages_recyclerview, "field 'languageRecyclerView'", RecyclerView.class);
        target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
        view = Utils.findRequiredView(source, R.id.hobby_next_btn, "field 'nextbtn' and method 'nextBtnClicked'");
        target.nextbtn = Utils.castView(view, R.id.hobby_next_btn, "field 'nextbtn'", Button.class);
        // Saved so unbind can still reach the view after the dialog's field has been set to null.
        nextbtnView = view;
        // The debouncing listener ignores extra clicks until it re-enables itself, so a rapid
        // double tap does not call nextBtnClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextBtnClicked();
            }
        });
        target.lodingtext_tv = Utils.findRequiredViewAsType(source, R.id.lodingtext_tv, "field 'lodingtext_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.skillsadd, "field 'skillsadd' and method 'onTextChanged'");
        target.skillsadd = Utils.castView(view, R.id.skillsadd, "field 'skillsadd'", EditText.class);
        skillsaddView = view;
        // Only onTextChanged forwards to the dialog, which reads the EditText itself, so the
        // change arguments are ignored.
        skillsaddTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(skillsaddTextWatcher);
        target.loaderGroup = Utils.findRequiredViewAsType(source, R.id.loader_group, "field 'loaderGroup'", Group.class);
        target.selectedSkillsRecyclerView = Utils.findRequiredViewAsType(source, R.id.selected_lang_recycler, "field 'selectedSkillsRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.clearicon, "field 'clearedittext' and method 'cleared'");
        target.clearedittext = Utils.castView(view, R.id.clearicon, "field 'clearedittext'", ImageView.class);
        clearIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cleared();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SkillsOfJobEditDialog target = this.target;
        // A second call fails at once instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.languageRecyclerView = null;
        target.spinKitView = null;
        target.nextbtn = null;
        target.lodingtext_tv = null;
        target.skillsadd = null;
        target.loaderGroup = null;
        target.selectedSkillsRecyclerView = null;
        target.clearedittext = null;

        // Listeners are removed through the saved view references, because the dialog's fields
        // were just set to null.
        nextbtnView.setOnClickListener(null);
        nextbtnView = null;
        ((TextView) skillsaddView).removeTextChangedListener(skillsaddTextWatcher);
        skillsaddTextWatcher = null;
        skillsaddView = null;
        clearIconView.setOnClickListener(null);
        clearIconView = null;
    }
}
