/*
 * Looks up each pad, lock and banner view of MainActivity by resource id under one root view and
 * assigns it to the matching field, then sets those fields back to null in unbind. The
 * one-argument constructor takes the activity window's decor view as the root and hands off to the
 * two-argument one, which does all the lookups. Lookups only succeed once the layout is in place,
 * which is why MainActivity binds in settingUpViews after setContentView. unbind needs a
 * constructor call first and works once per instance.
 */
package sheva.drumpadsshevchenko;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind knows whose fields to clear; it is null once unbind has run, which marks the
   * binding as finished.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the window's top view, so every id in activity_main set by setContentView
    // can be found below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the error raised when the id is missing under the root
    // or the view is not an ImageView, so a layout change that drops a pad fails here rather than
    // later in onClick.
    target.btnOneOne = Utils.findRequiredViewAsType(source, R.id.btnOneOne, "field 'btnOneOne'", ImageView.class);
    target.btnOneTwo = Utils.findRequiredViewAsType(source, R.id.btnOneTwo, "field 'btnOneTwo'", ImageView.class);
    target.btnOneThree = Utils.findRequiredViewAsType(source, R.id.btnOneThree, "field 'btnOneThree'", ImageView.class);
    target.btnTwoOne = Utils.findRequiredViewAsType(source, R.id.btnTwoOne, "field 'btnTwoOne'", ImageView.class);
    target.btnTwoTwo = Utils.findRequiredViewAsType(source, R.id.btnTwoTwo, "field 'btnTwoTwo'", ImageView.class);
    target.btnTwoThree = Utils.findRequiredViewAsType(source, R.id.btnTwoThree, "field 'btnTwoThree'", ImageView.class);
    target.btnThreeOne = Utils.findRequiredViewAsType(source, R.id.btnThreeOne, "field 'btnThreeOne'", ImageView.class);
    target.btnThreeTwo = Utils.findRequiredViewAsType(source, R.id.btnThreeTwo, "field 'btnThreeTwo'", ImageView.class);
    target.btnThreeThree = Utils.findRequiredViewAsType(source, R.id.btnThreeThree, "field 'btnThreeThree'", ImageView.class);
    target.btnFourOne = Utils.findRequiredViewAsType(source, R.id.btnFourOne, "field 'btnFourOne'", ImageView.class);
    target.btnFourTwo = Utils.findRequiredViewAsType(source, R.id.btnFourTwo, "field 'btnFourTwo'", ImageView.class);
    target.btnFourThree = Utils.findRequiredViewAsType(source, R.id.btnFourThree, "field 'btnFourThree'", ImageView.class);
    // Both banners must be AdView instances, because settingUpViews calls loadAd on them right
    // after binding.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.adView2 = Utils.findRequiredViewAsType(source, R.id.adView2, "field 'adView2'", AdView.class);
    // The lock views are found in the same row-then-column order as the pads, matching the indexes
    // organizeBtnsAndLocks later uses in its lists.
    target.lockOneOne = Utils.findRequiredViewAsType(source, R.id.lockOneOne, "field 'lockOneOne'", ImageView.class);
    target.lockOneTwo = Utils.findRequiredViewAsType(source, R.id.lockOneTwo, "field 'lockOneTwo'", ImageView.class);
    target.lockOneThree = Utils.findRequiredViewAsType(source, R.id.lockOneThree, "field 'lockOneThree'", ImageView.class);
    target.lockTwoOne = Utils.findRequiredViewAsType(source, R.id.lockTwoOne, "field 'lockTwoOne'", ImageView.class);
    target.lockTwoTwo = Utils.findRequiredViewAsType(source, R.id.lockTwoTwo, "field 'lockTwoTwo'", ImageView.class);
    target.lockTwoThree = Utils.findRequiredViewAsType(source, R.id.lockTwoThree, "field 'lockTwoThree'", ImageView.class);
    target.lockThreeOne = Utils.findRequiredViewAsType(source, R.id.lockThreeOne, "field 'lockThreeOne'", ImageView.class);
    target.lockThreeTwo = Utils.findRequiredViewAsType(source, R.id.lockThreeTwo, "field 'lockThreeTwo'", ImageView.class);
    target.lockThreeThree = Utils.findRequiredViewAsType(source, R.id.lockThreeThree, "field 'lockThreeThree'", ImageView.class);
    target.lockFourOne = Utils.findRequiredViewAsType(source, R.id.lockFourOne, "field 'lockFourOne'", ImageView.class);
    target.lockFourTwo = Utils.findRequiredViewAsType(source, R.id.lockFourTwo, "field 'lockFourTwo'", ImageView.class);
    target.lockFourThree = Utils.findRequiredViewAsType(source, R.id.lockFourThree, "field 'lockFourThree'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws, since the next line clears it before
    // any field is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared; views MainActivity has already copied into its btns and locks
    // lists stay referenced there.
    target.btnOneOne = null;
    target.btnOneTwo = null;
    target.btnOneThree = null;
    target.btnTwoOne = null;
    target.btnTwoTwo = null;
    target.btnTwoThree = null;
    target.btnThreeOne = null;
    target.btnThreeTwo = null;
    target.btnThreeThree = null;
    target.btnFourOne = null;
    target.btnFourTwo = null;
    target.btnFourThree = null;
    target.adView = null;
    target.adView2 = null;
    target.lockOneOne = null;
    target.lockOneTwo = null;
    target.lockOneThree = null;
    target.lockTwoOne = null;
    target.lockTwoTwo = null;
    target.lockTwoThree = null;
    target.lockThreeOne = null;
    target.lockThreeTwo = null;
    target.lockThreeThree = null;
    target.lockFourOne = null;
    target.lockFourTwo = null;
    target.lockFourThree = null;
  }
}
