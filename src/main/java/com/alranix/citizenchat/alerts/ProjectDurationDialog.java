/*
 * Offers three term choices and reports the one picked through ProjectDurationSelectListener. Each
 * click handler passes the fixed key "project_Duration" and the localized label for its choice,
 * then dismisses. Only click handlers are bound; the dialog keeps no view fields.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;

public class ProjectDurationDialog extends Dialog {

    /**
     * Used to resolve the label strings for the callback.
     */
    public Context context;
    ProjectDurationDialog.ProjectDurationSelectListener projectDurationSelectListener;

    public ProjectDurationDialog(Context context, ProjectDurationDialog.ProjectDurationSelectListener projectDurationSelectListener) {
        super(context);
        this.context = context;
        this.projectDurationSelectListener = projectDurationSelectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.project_duration_dialog);
        ButterKnife.bind(this);


    }

    /**
     * In every handler here the first argument is "project_Duration" and the second is the label
     * string from resources.
     */
    public interface ProjectDurationSelectListener {
        void onProjectDurationSelected( String  projectduration, String valuebs);
    }

    @OnClick(R.id.shortterm)
    public void oneweekselected(){
            // A null listener makes this throw NullPointerException before dismiss runs.
            projectDurationSelectListener.onProjectDurationSelected(String.valueOf("project_Duration"),context.getString(R.string.shortterm));
        dismiss();
    }

    @OnClick(R.id.mediumterm)
    public void twoweekselected(){
        // Nesting String.valueOf twice yields the same "project_Duration" key as the other
        // handlers.
        projectDurationSelectListener.onProjectDurationSelected(String.valueOf(String.valueOf("project_Duration")),context.getString(R.string.mediumterm));
        dismiss();
    }

    @OnClick(R.id.longterm)
    public void onemonthselected(){
        // Sends the long-term label; the listener is called before the dialog is dismissed.
        projectDurationSelectListener.onProjectDurationSelected(String.valueOf("project_Duration"),context.getString(R.string.longterm));
        dismiss();
    }



}
