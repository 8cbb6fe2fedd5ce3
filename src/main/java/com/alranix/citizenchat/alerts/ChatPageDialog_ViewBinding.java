/*
 * Attaches ChatPageDialog's view fields to the views found under a root view and sends clicks on
 * seven of them to the dialog's handler methods. Each clickable view is kept in a private field so
 * that unbind can later detach its listener. Construct it only after the dialog's content view is
 * set, because every lookup is required and fails if its view is absent. unbind clears both the
 * dialog's fields and these stored views, and it may be called only once.
 */
package com.alranix.citizenchat.alerts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatPageDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    private ChatPageDialog target;

    /**
     * This field and the six below hold the clickable views, kept only so unbind can remove their
     * listeners.
     */
    private View view7f0a012b;

    private View view7f0a0938;

    private View view7f0a0d49;

    private View view7f0a099f;

    private View view7f0a0a7d;

    private View view7f0a1151;

    private View view7f0a027f;

    public ChatPageDialog_ViewBinding(ChatPageDialog target) {
        // Uses the window's decor view as the search root, so the dialog must already have its
        // content set.
        this(target, target.getWindow().getDecorView());
    }

    public ChatPageDialog_ViewBinding(final ChatPageDialog target, View source) {
        this.target = target;

        View view;
        target.img_online_on = Utils.findRequiredViewAsType(source, R.id.img_online_on, "field 'img_online_on'", ImageView.class);
        target.img_online_off = Utils.findRequiredViewAsType(source, R.id.img_online_off, "field 'img_online_off'", ImageView.class);
        // Each clickable view is looked up once as a plain View, then cast for the field and also
        // stored for unbind.
        view = Utils.findRequiredView(source, R.id.onlineConstraint, "field 'onlineConstraint' and method 'onlinebtnclicked'");
        target.onlineConstraint = Utils.castView(view, R.id.onlineConstraint, "field 'onlineConstraint'", ConstraintLayout.class);
        view7f0a0a7d = view;
        // The debouncing listener drops repeated rapid clicks, so the handler runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onlinebtnclicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.mail_constraint, "field 'mail_constraint' and method 'directmailclicked'");
        target.mail_constraint = Utils.castView(view, R.id.mail_constraint, "field 'mail_constraint'", ConstraintLayout.class);
        view7f0a0938 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.directmailclicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.share_constraint, "field 'share_constraint' and method 'shareBtnclicked'");
        target.share_constraint = Utils.castView(view, R.id.share_constraint, "field 'share_constraint'", ConstraintLayout.class);
        view7f0a0d49 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareBtnclicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.archive_constraint, "field 'archive_constraint' and method 'archive'");
        target.archive_constraint = Utils.castView(view, R.id.archive_constraint, "field 'archive_constraint'", ConstraintLayout.class);
        view7f0a012b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.archive();
            }
        });
        view = Utils.findRequiredView(source, R.id.move_chat_constraint, "field 'moveChat_constraint' and method 'moveChatClicked'");
        target.moveChat_constraint = Utils.castView(view, R.id.move_chat_constraint, "field 'moveChat_constraint'", ConstraintLayout.class);
        view7f0a099f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moveChatClicked();
            }
        });
        // Views without click handlers are looked up directly as their type and are not stored
        // here.
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.onlineTxt = Utils.findRequiredViewAsType(source, R.id.onlineTxt, "field 'onlineTxt'", TextView.class);
        target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.circular_profile_img, "field 'profileImg' and method 'circular_profileclicked'");
        target.profileImg = Utils.castView(view, R.id.circular_profile_img, "field 'profileImg'", CircleImageView.class);
        view7f0a027f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.circular_profileclicked();
            }
        });
        target.moveChat = Utils.findRequiredViewAsType(source, R.id.move_chat_tv, "field 'moveChat'", TextView.class);
        view = Utils.findRequiredView(source, R.id.unfollowbtn, "field 'unfollowbtn' and method 'unfollowbtnclicked'");
        target.unfollowbtn = Utils.castView(view, R.id.unfollowbtn, "field 'unfollowbtn'", TextView.class);
        view7f0a1151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.unfollowbtnclicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChatPageDialog target = this.target;
        // A second unbind call throws instead of running silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later unbind call hits the check above.
        this.target = null;

        target.img_online_on = null;
        target.img_online_off = null;
        target.onlineConstraint = null;
        target.mail_constraint = null;
        target.share_constraint = null;
        target.archive_constraint = null;
        target.moveChat_constraint = null;
        target.status = null;
        target.onlineTxt = null;
        target.txt_name = null;
        target.profileImg = null;
        target.moveChat = null;
        target.unfollowbtn = null;

        // Removing each listener drops the view's reference to the anonymous listener and, through
        // it, to the dialog.
        view7f0a0a7d.setOnClickListener(null);
        view7f0a0a7d = null;
        view7f0a0938.setOnClickListener(null);
        view7f0a0938 = null;
        view7f0a0d49.setOnClickListener(null);
        view7f0a0d49 = null;
        view7f0a012b.setOnClickListener(null);
        view7f0a012b = null;
        view7f0a099f.setOnClickListener(null);
        view7f0a099f = null;
        view7f0a027f.setOnClickListener(null);
        view7f0a027f = null;
        view7f0a1151.setOnClickListener(null);
        view7f0a1151 = null;
    }
}
