/*
 * Robolectric tests that inflate the app's data-binding layouts under the app theme and check that
 * each generated binding field is the same view that findViewById returns. They also check that
 * click handlers set in a layout reach their handler, and that included layouts turn into nested
 * bindings. The last test inflates every layout that DataBinderMapperImpl maps and checks that
 * none of its view fields is null. setUp runs before each test and builds a fresh themed inflater
 * and a detached parent, which every test shares.
 */
package com.dalvovia.switchplus.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.DataBinderMapperImpl;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.view.login.ForgotActivity;
import com.dalvovia.switchplus.view.main.MainInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The mapped layouts inflate through DataBindingUtil and their bindings find their views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingLayoutsTest {
  private LayoutInflater inflater;
  private FrameLayout parent;

  @Before
  public void setUp() {
    // Wrapping the application in R.style.AppTheme gives the inflated layouts that theme to
    // resolve their attributes against.
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    inflater = LayoutInflater.from(context);
    // The parent only supplies layout params: every inflate here passes attachToRoot false, so no
    // view is ever added to it.
    parent = new FrameLayout(context);
  }

  @Test
  public void activityLayoutFindsItsViews() {
    ActivityLoginBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_login, parent, false);
    View root = binding.getRoot();
    // The root view itself is the layoutLogin field, so the layout's outermost view carries that
    // id.
    assertSame(binding.layoutLogin, root);
    assertSame(root.findViewById(R.id.input_username), binding.inputUsername);
    assertSame(root.findViewById(R.id.input_password), binding.inputPassword);
    assertSame(root.findViewById(R.id.btn_login), binding.btnLogin);
    assertSame(root.findViewById(R.id.text_sign_up), binding.textSignUp);
    assertEquals("Log in", binding.btnLogin.getText().toString());
    // getBinding on the root returns this same instance, which shows the binding is stored on its
    // root view.
    assertSame(binding, DataBindingUtil.getBinding(root));
  }

  @Test
  public void fragmentLayoutFindsItsViewsAndItsHeaderReachesTheHandler() {
    FragmentDashboardBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, parent, false);
    assertSame(binding.getRoot().findViewById(R.id.rv), binding.rv);
    assertSame(binding.getRoot().findViewById(R.id.username), binding.username);

    List<String> calls = new ArrayList<>();
    // A dynamic proxy stands in for MainInterface and records each call as "methodName:viewId". It
    // casts args[0] to View, so any handler method whose first argument is not a View would fail
    // here.
    MainInterface handler = (MainInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {MainInterface.class}, (proxy, method, args) -> {
          calls.add(method.getName() + ":" + ((View) args[0]).getId());
          return null;
        });
    binding.setHandler(handler);
    // Without executePendingBindings the handler would only be applied on a later frame, and the
    // click below would reach nothing.
    binding.executePendingBindings();
    binding.header.performClick();
    // Exactly one call is expected: onProfile, carrying the header's id.
    assertEquals(List.of("onProfile:" + R.id.header), calls);
  }

  @Test
  public void activityLayoutReachesTheScreensHandlerThroughOnClick() {
    // setup() takes the activity through create, start and resume. Clicking backBtn must then
    // finish it through the layout's onClick.
    ForgotActivity activity = Robolectric.buildActivity(ForgotActivity.class).setup().get();
    activity.findViewById(R.id.backBtn).performClick();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void listItemBindsToAPlainlyInflatedRow() {
    // the adapters inflate the row themselves and bind it afterwards
    View row = inflater.inflate(R.layout.grid_item_dashboard, parent, false);
    // bind() attaches a binding to a row that is already inflated, the same order the adapters
    // use.
    GridItemDashboardBinding binding = DataBindingUtil.bind(row);
    assertSame(row, binding.container);
    assertSame(row.findViewById(R.id.iconTitle), binding.iconTitle);
    assertSame(row.findViewById(R.id.text_number), binding.textNumber);
  }

  @Test
  public void includedLayoutsBecomeChildBindings() {
    ActivityChangePasswordBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_change_password, parent, false);
    // toolbars is the id given to the include. The child binding's root Toolbar reports that id,
    // as the next assertion checks.
    Toolbar toolbar = binding.toolbars.toolbar;
    assertEquals(R.id.toolbars, toolbar.getId());
    assertSame(toolbar.findViewById(R.id.title), binding.toolbars.title);
    assertSame(binding.getRoot().findViewById(R.id.editNewPass), binding.editNewPass);

    // includes inside tagged views, one of them two levels down
    FragmentMentalHealthBinding health = DataBindingUtil.inflate(inflater, R.layout.fragment_mental_health, parent, false);
    assertNotNull(health.layoutTitle3.textTitle);
    // The included content's root sits directly inside expandableLayout3. This shows that an
    // include nested in a tagged view is still bound.
    assertSame(health.expandableLayout3, health.layoutContent3.getRoot().getParent());
    assertNotNull(health.layoutContent3.textPhone11);
  }

  @Test
  public void everyMappedLayoutInflatesWithAllItsViews() throws Exception {
    // Each R.layout name is turned into the key "layout/<name>_0". A layout whose key gives 0 from
    // getLayoutId is treated as unmapped and skipped.
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    int mapped = 0;
    for (Field f : R.layout.class.getFields()) {
      if (mapper.getLayoutId("layout/" + f.getName() + "_0") == 0) continue;
      mapped++;
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, f.getInt(null), parent, false);
      assertNotNull(f.getName(), binding);
      for (Field v : binding.getClass().getFields()) {
        // Only public final instance fields are checked; static constants and non-final fields are
        // skipped.
        if (Modifier.isStatic(v.getModifiers()) || !Modifier.isFinal(v.getModifiers())) continue;
        // Both view fields and nested include bindings must be non-null. The failure message names
        // the layout and the field, for example "activity_login.btnLogin".
        if (View.class.isAssignableFrom(v.getType()) || ViewDataBinding.class.isAssignableFrom(v.getType())) {
          assertNotNull(f.getName() + "." + v.getName(), v.get(binding));
        }
      }
    }
    // The count is pinned at 83, so adding a layout to data binding or removing one fails this
    // test until the number is updated.
    assertTrue("mapped layouts: " + mapped, mapped == 83);
  }
}
