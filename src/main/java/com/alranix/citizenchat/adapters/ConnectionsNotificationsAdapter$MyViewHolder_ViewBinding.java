/*
 * Wires each view field of a connections-notification row holder to its widget inside the inflated
 * row, and later releases those references. The constructor looks up twenty-three views by id in
 * the row's view and stores each one on the holder. unbind clears all of them and may run only
 * once per binding, because a second call finds the stored holder already null and throws.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alranix.citizenchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConnectionsNotificationsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private ConnectionsNotificationsAdapter.MyViewHolder target;

  /**
   * Each lookup must find a view of the named type under source; otherwise it fails, and the
   * quoted field name appears in the error message. The row layout must therefore contain every
   * one of these ids with the matching widget type.
   */
  public ConnectionsNotificationsAdapter$MyViewHolder_ViewBinding(
      ConnectionsNotificationsAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.userimage = Utils.findRequiredViewAsType(source, R.id.imgv_profilepic, "field 'userimage'", CircleImageView.class);
    target.userimage_reason = Utils.findRequiredViewAsType(source, R.id.imgv_profilepic_reason, "field 'userimage_reason'", CircleImageView.class);
    target.userimage_recommend = Utils.findRequiredViewAsType(source, R.id.imgv_profilepic_recommend, "field 'userimage_recommend'", CircleImageView.class);
    target.userimage_recommenduser = Utils.findRequiredViewAsType(source, R.id.imgv1_profilepic, "field 'userimage_recommenduser'", CircleImageView.class);
    target.connectionname = Utils.findRequiredViewAsType(source, R.id.tv_ConnectionName, "field 'connectionname'", TextView.class);
    target.connection_status = Utils.findRequiredViewAsType(source, R.id.tv_connectionStatus, "field 'connection_status'", TextView.class);
    target.reporttime = Utils.findRequiredViewAsType(source, R.id.tv_cnReportTime, "field 'reporttime'", TextView.class);
    target.acceptconnection = Utils.findRequiredViewAsType(source, R.id.tv_connectionAccept, "field 'acceptconnection'", TextView.class);
    target.connectionignore = Utils.findRequiredViewAsType(source, R.id.tv_connectionIgnore, "field 'connectionignore'", TextView.class);
    target.textreason = Utils.findRequiredViewAsType(source, R.id.tv_nameConnection_reason, "field 'textreason'", TextView.class);
    target.textreason_status = Utils.findRequiredViewAsType(source, R.id.tv_connectionStatus_reason, "field 'textreason_status'", TextView.class);
    target.textreason_time = Utils.findRequiredViewAsType(source, R.id.tv_cnReportTime_reason, "field 'textreason_time'", TextView.class);
    target.reasons_heading = Utils.findRequiredViewAsType(source, R.id.tv_connectionReasons, "field 'reasons_heading'", TextView.class);
    target.reasons = Utils.findRequiredViewAsType(source, R.id.tv_connectionWarning_reason, "field 'reasons'", TextView.class);
    target.reasons_description = Utils.findRequiredViewAsType(source, R.id.description_blocking, "field 'reasons_description'", TextView.class);
    target.recommendusername = Utils.findRequiredViewAsType(source, R.id.tv_nameConnection_recommend, "field 'recommendusername'", TextView.class);
    target.recommendstatus = Utils.findRequiredViewAsType(source, R.id.tv_connectionStatus_recommend, "field 'recommendstatus'", TextView.class);
    target.recommendstatus_time = Utils.findRequiredViewAsType(source, R.id.tv_cnReportTime_recommend, "field 'recommendstatus_time'", TextView.class);
    target.recommendedUsername = Utils.findRequiredViewAsType(source, R.id.recommend_username, "field 'recommendedUsername'", TextView.class);
    target.no_oftimes = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'no_oftimes'", TextView.class);
    // The names and ids pair up as written: friendrequestlayout takes reason_constraint,
    // blocklayout takes recommend_constraint, and recommendlayout takes accept_constraint. The
    // adapter switches these three containers on and off by notification type.
    target.friendrequestlayout = Utils.findRequiredViewAsType(source, R.id.reason_constraint, "field 'friendrequestlayout'", ConstraintLayout.class);
    target.blocklayout = Utils.findRequiredViewAsType(source, R.id.recommend_constraint, "field 'blocklayout'", ConstraintLayout.class);
    target.recommendlayout = Utils.findRequiredViewAsType(source, R.id.accept_constraint, "field 'recommendlayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ConnectionsNotificationsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views. After this, the
    // holder's view fields must not be used until it is bound again.
    target.userimage = null;
    target.userimage_reason = null;
    target.userimage_recommend = null;
    target.userimage_recommenduser = null;
    target.connectionname = null;
    target.connection_status = null;
    target.reporttime = null;
    target.acceptconnection = null;
    target.connectionignore = null;
    target.textreason = null;
    target.textreason_status = null;
    target.textreason_time = null;
    target.reasons_heading = null;
    target.reasons = null;
    target.reasons_description = null;
    target.recommendusername = null;
    target.recommendstatus = null;
    target.recommendstatus_time = null;
    target.recommendedUsername = null;
    target.no_oftimes = null;
    target.friendrequestlayout = null;
    target.blocklayout = null;
    target.recommendlayout = null;
  }
}
