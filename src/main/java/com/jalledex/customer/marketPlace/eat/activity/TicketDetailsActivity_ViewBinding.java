/*
 * Binds the ticket-details screen's views to the activity's fields and sends taps on the back
 * button and the chat row to onViewClicked; unbind reverses both. The two clickable views are kept
 * in private fields so their listeners can be removed, and unbind may run only once per binding.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

import me.relex.circleindicator.CircleIndicator;

public class TicketDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; once it is null the bindings are gone and a further unbind throws.
   */
  private TicketDetailsActivity target;
  private View ivBackView;
  private View rlChatView;

  /**
   * Searches from the decor view, so the content view must already be set.
   */
  public @UiThread TicketDetailsActivity_ViewBinding(TicketDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public @UiThread TicketDetailsActivity_ViewBinding(TicketDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of another type, so the layout must
    // define every id used here.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing ignores a repeat tap until the earlier one is handled, so a quick double tap on
    // back or chat acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chat, "field 'rlChat' and method 'onViewClicked'");
    target.rlChat = Utils.castView(view, R.id.rl_chat, "field 'rlChat'", RelativeLayout.class);
    rlChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
    target.tvTicketId = Utils.findRequiredViewAsType(source, R.id.tv_ticket_id, "field 'tvTicketId'", TextView.class);
    target.vpTicketImages = Utils.findRequiredViewAsType(source, R.id.vp_ticket_images, "field 'vpTicketImages'", ViewPager.class);
    target.tvIssueTypeName = Utils.findRequiredViewAsType(source, R.id.tv_issue_type_name, "field 'tvIssueTypeName'", TextView.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
    target.rvTicketImage = Utils.findRequiredViewAsType(source, R.id.rv_ticket_img, "field 'rvTicketImage'", RecyclerView.class);
    target.tvDescriptionDetail = Utils.findRequiredViewAsType(source, R.id.tv_description_detail, "field 'tvDescriptionDetail'", TextView.class);
    target.rlVp = Utils.findRequiredViewAsType(source, R.id.rl_vp, "field 'rlVp'", RelativeLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.tvIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_indus_name, "field 'tvIndustryType'", TextView.class);
    target.tvTripId = Utils.findRequiredViewAsType(source, R.id.tv_trip_id, "field 'tvTripId'", TextView.class);
    target.tvTrip = Utils.findRequiredViewAsType(source, R.id.tv_trip, "field 'tvTrip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and then cleared before the fields, so a second call fails at the null check.
    TicketDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlChat = null;
    target.ivChat = null;
    target.tvChat = null;
    target.tvTicketId = null;
    target.vpTicketImages = null;
    target.tvIssueTypeName = null;
    target.tvSubjectName = null;
    target.rvTicketImage = null;
    target.tvDescriptionDetail = null;
    target.rlVp = null;
    target.indicator = null;
    target.tvIndustryType = null;
    target.tvTripId = null;
    target.tvTrip = null;

    // Removing the listeners drops the references to the activity that the views hold through the
    // anonymous listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlChatView.setOnClickListener(null);
    rlChatView = null;
  }
}
