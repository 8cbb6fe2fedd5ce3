/*
 * Connects BotActivity's annotated fields and click handlers to views found under a root view, and
 * undoes that in unbind. The constructor looks up each required view by id and casts it into the
 * activity's field. For the send and back buttons it also keeps the view and installs a debouncing
 * listener that calls sendBtnClicked or backpressed. unbind clears the target first, so a second
 * call throws, then nulls the fields and detaches both listeners.
 */
package com.alranix.citizenchat.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BotActivity_ViewBinding implements Unbinder {
    private BotActivity target;

    private View view2131365164;

    private View view2131362127;

    /**
     * Uses the window's decor view as the search root, so every id in the activity's content view
     * is reachable.
     */
    public BotActivity_ViewBinding(BotActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BotActivity_ViewBinding(final BotActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the quoted field description if the id is missing or the view has another
        // type.
        target.botRecyclerView = Utils.findRequiredViewAsType(source, R.id.bot_recyclerview, "field 'botRecyclerView'", RecyclerView.class);
        target.messageInput = Utils.findRequiredViewAsType(source, R.id.message_input, "field 'messageInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'sendBtnClicked'");
        target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", ImageButton.class);
        // Kept so unbind can detach this listener later.
        view2131365164 = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap sends the text once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendBtnClicked();
            }
        });
        target.profilePic = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'profilePic'", CircleImageView.class);
        target.companyBotName = Utils.findRequiredViewAsType(source, R.id.company_name_Tv, "field 'companyBotName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'backpressed'");
        view2131362127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backpressed();
            }
        });
    }

    @Override
    public void unbind() {
        BotActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.botRecyclerView = null;
        target.messageInput = null;
        target.sendBtn = null;
        target.profilePic = null;
        target.companyBotName = null;

        view2131365164.setOnClickListener(null);
        view2131365164 = null;
        view2131362127.setOnClickListener(null);
        view2131362127 = null;
    }
}
