/*
 * Connects the AddNewErrandActivity's view fields to the views in its layout and sends clicks on
 * eight of those views to the activity's single onViewClicked method. The constructor finds each
 * view by id, casts it to the field's type and attaches a click listener where needed. Lookups and
 * casts go through ButterKnife's Utils, which throw if a required view is missing or has the wrong
 * type. unbind undoes this: it nulls the activity's fields, removes each listener and drops the
 * views kept in this class's own View fields. unbind may run once per binding, and a second call
 * throws.
 */
package com.jalledex.customer.errand.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.view.ShapTextViewBold;

public class AddNewErrandActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private AddNewErrandActivity target;

  /**
   * This field and the seven View fields below keep the clickable views so unbind can remove their
   * listeners, even for a view the activity has no field for.
   */
  private View view7f0a021c;

  private View view7f0a0212;

  private View view7f0a04d7;

  private View view7f0a0268;

  private View view7f0a07ce;

  private View view7f0a0661;

  private View view7f0a073a;

  private View view7f0a020f;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public AddNewErrandActivity_ViewBinding(AddNewErrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddNewErrandActivity_ViewBinding(AddNewErrandActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", ShapTextViewBold.class);
    // The description string only appears in the exception message if the id is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the view against ImageView and throws with the given description on a
    // mismatch, rather than failing later with a ClassCastException.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a021c = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the main thread
    // re-enables it, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener passes the clicked view itself, so onViewClicked must tell the eight
        // views apart by their ids.
        target.onViewClicked(clicked);
      }
    });
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_errand_description, "field 'etDescription'", EditText.class);
    target.etRecipientName = Utils.findRequiredViewAsType(source, R.id.et_recipient_name, "field 'etRecipientName'", EditText.class);
    target.etRecipientContact = Utils.findRequiredViewAsType(source, R.id.et_recipient_contact, "field 'etRecipientContact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_attachement, "field 'ivAddAttachment' and method 'onViewClicked'");
    target.ivAddAttachment = Utils.castView(view, R.id.iv_add_attachement, "field 'ivAddAttachment'", ImageView.class);
    view7f0a020f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvTasks = Utils.findRequiredViewAsType(source, R.id.rv_tasks, "field 'rvTasks'", RecyclerView.class);
    target.rvAttachments = Utils.findRequiredViewAsType(source, R.id.rv_attachements, "field 'rvAttachments'", RecyclerView.class);
    target.rvCustomAddress = Utils.findRequiredViewAsType(source, R.id.rv_custom_save_address, "field 'rvCustomAddress'", RecyclerView.class);
    target.rvSaveAddress = Utils.findRequiredViewAsType(source, R.id.rv_save_address, "field 'rvSaveAddress'", RecyclerView.class);
    target.tvNoResponse = Utils.findRequiredViewAsType(source, R.id.tv_no_response, "field 'tvNoResponse'", ShapTextViewBold.class);
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'rlSeachLocation' and method 'onViewClicked'");
    target.rlSeachLocation = Utils.castView(view, R.id.rl_location, "field 'rlSeachLocation'", RelativeLayout.class);
    view7f0a04d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFinalLocation = Utils.findRequiredViewAsType(source, R.id.tv_select_location_from_map, "field 'tvFinalLocation'", TextViewJalleDex.class);
    target.tvw3w = Utils.findRequiredViewAsType(source, R.id.tv_map_address_W3W, "field 'tvw3w'", ShapTextViewBold.class);
    view = Utils.findRequiredView(source, R.id.iv_info, "field 'ivInfo' and method 'onViewClicked'");
    target.ivInfo = Utils.castView(view, R.id.iv_info, "field 'ivInfo'", ImageView.class);
    view7f0a0268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_view_more, "field 'tvCustomViewMore' and method 'onViewClicked'");
    target.tvCustomViewMore = Utils.castView(view, R.id.tv_custom_view_more, "field 'tvCustomViewMore'", TextViewJalleDex.class);
    view7f0a0661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_saved_view_more, "field 'tvSavedViewMore' and method 'onViewClicked'");
    target.tvSavedViewMore = Utils.castView(view, R.id.tv_saved_view_more, "field 'tvSavedViewMore'", TextViewJalleDex.class);
    view7f0a07ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextViewJalleDex.class);
    view7f0a073a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view is bound only for its click; no activity field receives it, so this private field
    // is its only reference for unbind.
    view = Utils.findRequiredView(source, R.id.iv_add_new_task, "method 'onViewClicked'");
    view7f0a0212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddNewErrandActivity target = this.target;
    // Calling unbind a second time fails here instead of calling methods on views that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first also means a failure partway through the steps below still counts as
    // unbound.
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.etDescription = null;
    target.etRecipientName = null;
    target.etRecipientContact = null;
    target.ivAddAttachment = null;
    target.rvTasks = null;
    target.rvAttachments = null;
    target.rvCustomAddress = null;
    target.rvSaveAddress = null;
    target.tvNoResponse = null;
    target.rlSeachLocation = null;
    target.tvFinalLocation = null;
    target.tvw3w = null;
    target.ivInfo = null;
    target.tvCustomViewMore = null;
    target.tvSavedViewMore = null;
    target.tvNext = null;

    // The anonymous listeners hold the constructor's target, so removing them keeps the views from
    // keeping the activity alive after unbind.
    view7f0a021c.setOnClickListener(null);
    view7f0a021c = null;
    view7f0a020f.setOnClickListener(null);
    view7f0a020f = null;
    view7f0a04d7.setOnClickListener(null);
    view7f0a04d7 = null;
    view7f0a0268.setOnClickListener(null);
    view7f0a0268 = null;
    view7f0a0661.setOnClickListener(null);
    view7f0a0661 = null;
    view7f0a07ce.setOnClickListener(null);
    view7f0a07ce = null;
    view7f0a073a.setOnClickListener(null);
    view7f0a073a = null;
    view7f0a0212.setOnClickListener(null);
    view7f0a0212 = null;
  }
}
