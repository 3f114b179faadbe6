/*
 * Binds the views of a PostQueriesActivity layout to the activity's fields, wires their clicks,
 * and undoes both on unbind. The constructor looks up each required view by id inside a source
 * view, casts it to the field's type and stores it on the target. For eight of the sixteen views
 * it also attaches a DebouncingOnClickListener that forwards the click to target.onViewClicked,
 * and keeps that view in a private field. unbind nulls every bound field on the target, then
 * detaches and drops those eight listeners; it can run only once.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

public class PostQueriesActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind sets it to null, and a null here is what marks the
   * bindings as already cleared.
   */
  private PostQueriesActivity target;

  /**
   * The eight view fields below hold only the views that got a click listener, so unbind can
   * remove exactly those listeners without looking the views up again.
   */
  private View view7f0a021c;

  private View view7f0a0221;

  private View view7f0a02b3;

  private View view7f0a035a;

  private View view7f0a04ff;

  private View view7f0a07fe;

  private View view7f0a0816;

  private View view7f0a0844;

  public PostQueriesActivity_ViewBinding(PostQueriesActivity target) {
    // With no source given, ids are searched in the window's decor view, so any view in the
    // activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PostQueriesActivity_ViewBinding(final PostQueriesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not present under source; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a021c = view;
    // The debouncing listener filters out rapid repeat clicks before doClick runs, so
    // onViewClicked is not fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click-bound view forwards to the same onViewClicked, which must tell the views
        // apart by the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view7f0a0816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept in this class,
    // because unbind has no listener to remove from them.
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    target.issueTypeSpinner = Utils.findRequiredViewAsType(source, R.id.issue_type_spinner, "field 'issueTypeSpinner'", Spinner.class);
    target.industryTypeSpinner = Utils.findRequiredViewAsType(source, R.id.industry_type_spinner, "field 'industryTypeSpinner'", Spinner.class);
    // etSubject is bound as a TextView, so the cast also succeeds when the layout holds an
    // EditText, which extends TextView.
    target.etSubject = Utils.findRequiredViewAsType(source, R.id.et_subject, "field 'etSubject'", TextView.class);
    target.tvTripId = Utils.findRequiredViewAsType(source, R.id.tv_trip_id, "field 'tvTripId'", TextView.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onViewClicked'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    view7f0a0221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_image, "field 'tvUploadImage' and method 'onViewClicked'");
    target.tvUploadImage = Utils.castView(view, R.id.tv_upload_image, "field 'tvUploadImage'", TextView.class);
    view7f0a0844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f0a07fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rlSubmit' and method 'onViewClicked'");
    target.rlSubmit = Utils.castView(view, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    view7f0a04ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvUploadImages = Utils.findRequiredViewAsType(source, R.id.rv_upload_images, "field 'rvUploadImages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_upload_images, "field 'llUploadImages' and method 'onViewClicked'");
    target.llUploadImages = Utils.castView(view, R.id.ll_upload_images, "field 'llUploadImages'", LinearLayout.class);
    view7f0a035a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star, "field 'ivStar' and method 'onViewClicked'");
    target.ivStar = Utils.castView(view, R.id.iv_star, "field 'ivStar'", ImageView.class);
    view7f0a02b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tripIdSpinner is bound last; any of these lookups failing stops the constructor, leaving
    // later fields unset and no listener on later views.
    target.tripIdSpinner = Utils.findRequiredViewAsType(source, R.id.trip_id_spinner, "field 'tripIdSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    PostQueriesActivity target = this.target;
    // A second unbind finds the target already null and throws instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding view references after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivCart = null;
    target.issueTypeSpinner = null;
    target.industryTypeSpinner = null;
    target.etSubject = null;
    target.tvTripId = null;
    target.etDescription = null;
    target.ivCamera = null;
    target.tvUploadImage = null;
    target.tvSubmit = null;
    target.rlSubmit = null;
    target.rvUploadImages = null;
    target.llUploadImages = null;
    target.ivStar = null;
    target.tripIdSpinner = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listener captures the target and would keep it reachable from the view.
    view7f0a021c.setOnClickListener(null);
    view7f0a021c = null;
    view7f0a0816.setOnClickListener(null);
    view7f0a0816 = null;
    view7f0a0221.setOnClickListener(null);
    view7f0a0221 = null;
    view7f0a0844.setOnClickListener(null);
    view7f0a0844 = null;
    view7f0a07fe.setOnClickListener(null);
    view7f0a07fe = null;
    view7f0a04ff.setOnClickListener(null);
    view7f0a04ff = null;
    view7f0a035a.setOnClickListener(null);
    view7f0a035a = null;
    view7f0a02b3.setOnClickListener(null);
    view7f0a02b3 = null;
  }
}
