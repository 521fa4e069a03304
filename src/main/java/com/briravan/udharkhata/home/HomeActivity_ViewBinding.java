/*
 * Looks up every view HomeActivity needs in a view tree and stores each one in the matching field
 * on the activity. It also sends clicks from the drawer items and the home page controls to one of
 * two handler methods on the activity. Clickable views are also kept in fields of this class, so
 * unbind can later clear the activity's fields and remove every click listener it set. A binding
 * is created once per view tree and unbound at most once; a second unbind throws.
 */
package com.briravan.udharkhata.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.briravan.udharkhata.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Owns the link between one HomeActivity and its views from construction until unbind, which
 * breaks that link both ways.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value is how unbind detects
   * that it has already run.
   */
  private HomeActivity target;

  /**
   * Each view7f… field holds a view that got a click listener here, so unbind can remove that
   * listener without looking the view up again; views that only fill an activity field get no
   * slot.
   */
  private View view7f0800a0;

  private View view7f0801d6;

  private View view7f080057;

  private View view7f080044;

  private View view7f080026;

  private View view7f080003;

  private View view7f080058;

  private View view7f080043;

  private View view7f080034;

  private View view7f08017f;

  private View view7f08001b;

  private View view7f080004;

  private View view7f080048;

  private View view7f080033;

  private View view7f080014;

  private View view7f08009f;

  private View view7f08024c;

  private View view7f08017b;

  private View view7f080169;

  private View view7f08017c;

  private View view7f08017a;

  private View view7f0801fb;

  /**
   * Binds against the activity window's decor view, so every id below is searched in the whole
   * window. This only works once the activity's content view is set; before that the required
   * lookups find nothing and throw.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups run in order, and the first missing or mistyped view throws IllegalStateException,
   * leaving the activity with only some fields set. The target is final because each anonymous
   * listener captures it and calls back into it on click.
   */
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted text only feeds the exception
    // message and names the field that could not be bound.
    target.imageViewaddUser = Utils.findRequiredViewAsType(source, R.id.imageViewaddUser, "field 'imageViewaddUser'", ImageView.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // Views that need both a field and a listener are found first as a plain View, so the same
    // reference can be cast for the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.addUserButton, "field 'addUser' and method 'onViewClickedHomePage'");
    target.addUser = Utils.castView(view, R.id.addUserButton, "field 'addUser'", LinearLayout.class);
    // Kept so unbind can detach this listener; without it the view's listener would keep holding
    // the activity after unbind.
    view7f0800a0 = view;
    // DebouncingOnClickListener ignores a click that comes while an earlier click is still being
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, so onViewClickedHomePage must tell its callers
        // apart by the view, since addUser, addFirstUserButton, the notification area, history,
        // menu and filter all share it.
        target.onViewClickedHomePage(p0);
      }
    });
    // The profile row and the drawer entries all use onViewClicked, so that method must branch on
    // the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.linearLayoutProfile, "field 'linearLayoutProfile' and method 'onViewClicked'");
    target.linearLayoutProfile = Utils.castView(view, R.id.linearLayoutProfile, "field 'linearLayoutProfile'", LinearLayout.class);
    view7f0801d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener; the activity uses this field directly and no clicks are routed
    // from it.
    target.relativeLayoutFragmentMainContainer = Utils.findRequiredViewAsType(source, R.id.relativeLayoutFragmentMainContainer, "field 'relativeLayoutFragmentMainContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.SecurityButton, "field 'SecurityButton' and method 'onViewClicked'");
    target.SecurityButton = Utils.castView(view, R.id.SecurityButton, "field 'SecurityButton'", LinearLayout.class);
    view7f080057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // linear1 and cardView are bound without listeners, like the other plain layout fields.
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.ProfileButton, "field 'ProfileButton' and method 'onViewClicked'");
    target.ProfileButton = Utils.castView(view, R.id.ProfileButton, "field 'ProfileButton'", LinearLayout.class);
    view7f080044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.HelpButton, "field 'HelpButton' and method 'onViewClicked'");
    target.HelpButton = Utils.castView(view, R.id.HelpButton, "field 'HelpButton'", LinearLayout.class);
    view7f080026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.AboutUsButton, "field 'AboutUsButton' and method 'onViewClicked'");
    target.AboutUsButton = Utils.castView(view, R.id.AboutUsButton, "field 'AboutUsButton'", LinearLayout.class);
    view7f080003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ShareButton, "field 'ShareButton' and method 'onViewClicked'");
    target.ShareButton = Utils.castView(view, R.id.ShareButton, "field 'ShareButton'", LinearLayout.class);
    view7f080058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.PrivacyButton, "field 'PrivacyButton' and method 'onViewClicked'");
    target.PrivacyButton = Utils.castView(view, R.id.PrivacyButton, "field 'PrivacyButton'", LinearLayout.class);
    view7f080043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LogoutButton, "field 'LogoutButton' and method 'onViewClicked'");
    target.LogoutButton = Utils.castView(view, R.id.LogoutButton, "field 'LogoutButton'", LinearLayout.class);
    view7f080034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The user avatar is required to be a CircleImageView; castView throws if the layout uses a
    // different type under this id.
    view = Utils.findRequiredView(source, R.id.imageViewUser, "field 'imageViewUser' and method 'onViewClicked'");
    target.imageViewUser = Utils.castView(view, R.id.imageViewUser, "field 'imageViewUser'", CircleImageView.class);
    view7f08017f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name and phone text views are plain fields for the activity to fill in; they take no
    // clicks.
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.textViewPhone, "field 'textViewPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ExpenseMangerButton, "field 'ExpenseMangerButton' and method 'onViewClicked'");
    target.ExpenseMangerButton = Utils.castView(view, R.id.ExpenseMangerButton, "field 'ExpenseMangerButton'", LinearLayout.class);
    view7f08001b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.AccStatementButton, "field 'AccStatementButton' and method 'onViewClicked'");
    target.AccStatementButton = Utils.castView(view, R.id.AccStatementButton, "field 'AccStatementButton'", LinearLayout.class);
    view7f080004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ReminderButton, "field 'ReminderButton' and method 'onViewClicked'");
    target.ReminderButton = Utils.castView(view, R.id.ReminderButton, "field 'ReminderButton'", LinearLayout.class);
    view7f080048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LanguageButton, "field 'LanguageButton' and method 'onViewClicked'");
    target.LanguageButton = Utils.castView(view, R.id.LanguageButton, "field 'LanguageButton'", LinearLayout.class);
    view7f080033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.CurrencyButton, "field 'CurrencyButton' and method 'onViewClicked'");
    target.CurrencyButton = Utils.castView(view, R.id.CurrencyButton, "field 'CurrencyButton'", LinearLayout.class);
    view7f080014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // listLayout and emptyLayout (bound below) are both required, so the layout must contain both,
    // even if only one is shown at a time.
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.listLayout, "field 'listLayout'", RelativeLayout.class);
    // Uses the same handler as addUser, so from the activity's side a tap here and a tap on
    // addUserButton arrive at the same method and differ only by the view passed in.
    view = Utils.findRequiredView(source, R.id.addFirstUserButton, "field 'addFirstUserButton' and method 'onViewClickedHomePage'");
    target.addFirstUserButton = Utils.castView(view, R.id.addFirstUserButton, "field 'addFirstUserButton'", LinearLayout.class);
    view7f08009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedHomePage(p0);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.relativeLayoutNotification, "field 'relativeLayoutNotification' and method 'onViewClickedHomePage'");
    target.relativeLayoutNotification = Utils.castView(view, R.id.relativeLayoutNotification, "field 'relativeLayoutNotification'", RelativeLayout.class);
    view7f08024c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedHomePage(p0);
      }
    });
    // The notification count text view is bound apart from its clickable parent,
    // relativeLayoutNotification, and takes no clicks itself.
    target.textViewNotificationCount = Utils.findRequiredViewAsType(source, R.id.textViewNotificationCount, "field 'textViewNotificationCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageViewHistory, "field 'imageViewHistory' and method 'onViewClickedHomePage'");
    target.imageViewHistory = Utils.castView(view, R.id.imageViewHistory, "field 'imageViewHistory'", ImageView.class);
    view7f08017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedHomePage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.howToUseButton, "field 'howToUseButton' and method 'onViewClicked'");
    target.howToUseButton = Utils.castView(view, R.id.howToUseButton, "field 'howToUseButton'", LinearLayout.class);
    view7f080169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewMenu, "field 'imageViewMenu' and method 'onViewClickedHomePage'");
    target.imageViewMenu = Utils.castView(view, R.id.imageViewMenu, "field 'imageViewMenu'", ImageView.class);
    view7f08017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedHomePage(p0);
      }
    });
    // The search box is bound only as a field; any text listener on it has to be added by the
    // activity.
    target.edittextSerchCustomer = Utils.findRequiredViewAsType(source, R.id.edittextSerchCustomer, "field 'edittextSerchCustomer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imageViewFilter, "field 'imageViewFilter' and method 'onViewClickedHomePage'");
    target.imageViewFilter = Utils.castView(view, R.id.imageViewFilter, "field 'imageViewFilter'", ImageView.class);
    view7f08017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedHomePage(p0);
      }
    });
    // The field name and the id differ in spelling (recycleViewAddCoustomer against
    // recycleViewAdd_Coustomer); a rename must keep both in step with the activity and the layout.
    target.recycleViewAddCoustomer = Utils.findRequiredViewAsType(source, R.id.recycleViewAdd_Coustomer, "field 'recycleViewAddCoustomer'", RecyclerView.class);
    // This view still has to exist, but the activity has no field for it, so the listener slot is
    // its only reference. The message names just the method, so a missing view is reported as a
    // failure to bind onViewClicked.
    view = Utils.findRequiredView(source, R.id.moreAppButton, "method 'onViewClicked'");
    view7f0801fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every activity field and removes every listener set in the constructor. After this the
   * activity's view fields are null, so code that runs later must not dereference them.
   */
  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second call fails here rather than dereferencing listener slots that were already nulled
    // by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other cleanup, so that if a later step throws, a retry still fails at the
    // check above and does not run half the cleanup twice.
    this.target = null;

    // Dropping these references lets the activity be collected even if something else still holds
    // the views, and means the activity's fields are null after unbind.
    target.imageViewaddUser = null;
    target.navView = null;
    target.drawerLayout = null;
    target.addUser = null;
    target.linearLayoutProfile = null;
    target.relativeLayoutFragmentMainContainer = null;
    target.SecurityButton = null;
    target.linear1 = null;
    target.cardView = null;
    target.ProfileButton = null;
    target.HelpButton = null;
    target.AboutUsButton = null;
    target.ShareButton = null;
    target.PrivacyButton = null;
    target.LogoutButton = null;
    target.imageViewUser = null;
    target.textViewName = null;
    target.textViewPhone = null;
    target.ExpenseMangerButton = null;
    target.AccStatementButton = null;
    target.ReminderButton = null;
    target.LanguageButton = null;
    target.CurrencyButton = null;
    target.listLayout = null;
    target.addFirstUserButton = null;
    target.emptyLayout = null;
    target.relativeLayoutNotification = null;
    target.textViewNotificationCount = null;
    target.imageViewHistory = null;
    target.howToUseButton = null;
    target.imageViewMenu = null;
    target.edittextSerchCustomer = null;
    target.imageViewFilter = null;
    target.recycleViewAddCoustomer = null;

    // The slots are used without null checks, which relies on the constructor having run to the
    // end. Removing each listener drops the captured target, so a view outliving the binding
    // cannot call into the activity.
    view7f0800a0.setOnClickListener(null);
    view7f0800a0 = null;
    view7f0801d6.setOnClickListener(null);
    view7f0801d6 = null;
    view7f080057.setOnClickListener(null);
    view7f080057 = null;
    view7f080044.setOnClickListener(null);
    view7f080044 = null;
    view7f080026.setOnClickListener(null);
    view7f080026 = null;
    view7f080003.setOnClickListener(null);
    view7f080003 = null;
    view7f080058.setOnClickListener(null);
    view7f080058 = null;
    view7f080043.setOnClickListener(null);
    view7f080043 = null;
    view7f080034.setOnClickListener(null);
    view7f080034 = null;
    view7f08017f.setOnClickListener(null);
    view7f08017f = null;
    view7f08001b.setOnClickListener(null);
    view7f08001b = null;
    view7f080004.setOnClickListener(null);
    view7f080004 = null;
    view7f080048.setOnClickListener(null);
    view7f080048 = null;
    view7f080033.setOnClickListener(null);
    view7f080033 = null;
    view7f080014.setOnClickListener(null);
    view7f080014 = null;
    view7f08009f.setOnClickListener(null);
    view7f08009f = null;
    view7f08024c.setOnClickListener(null);
    view7f08024c = null;
    view7f08017b.setOnClickListener(null);
    view7f08017b = null;
    view7f080169.setOnClickListener(null);
    view7f080169 = null;
    view7f08017c.setOnClickListener(null);
    view7f08017c = null;
    view7f08017a.setOnClickListener(null);
    view7f08017a = null;
    // moreAppButton has no activity field, so this is the only place its listener is removed.
    view7f0801fb.setOnClickListener(null);
    view7f0801fb = null;
  }
}
