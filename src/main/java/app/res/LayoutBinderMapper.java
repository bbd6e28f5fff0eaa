/*
 * Resolves data-binding classes for eleven layouts. getDataBinder turns a layout resource id into
 * a local index from 1 to 11 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag
 * against the expected "layout/<name>_0" string before building the matching binding. getLayoutId
 * works the other way, from tag string to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a numeric property id into its name through InnerBrLookup. The two
 * layout tables and the switch must list the same layouts with the same tags, or a lookup in one
 * direction succeeds while the other returns 0 or throws.
 */
package app.res;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.belnolin.bigbirdaccess.R;

import app.databinding.ExpListBinding;
import app.databinding.FragmentListOrderBinding;
import app.databinding.FragmentListQlueBinding2;
import app.databinding.FragmentListSavingBinding;
import app.databinding.FragmentListScheduleBinding;
import app.databinding.GroupNorlenexBinding;
import app.databinding.NorlenexBinding;
import app.databinding.LoanBinding;
import app.databinding.LoginFormBinding;
import app.databinding.RefreshListBinding;
import app.databinding.SignatureFormBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends androidx.databinding.DataBinderMapper {

  // Maps layout resource ids to the local index used by getDataBinder
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and
    // getDataBinder reads 0 as "not a layout of this mapper".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_commission, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_grouping, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_norlenex, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_loan, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_order, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_qlue, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_saving, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_schedule, 11);
  }

 @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id not in the table, such as a layout from another module, comes back as 0, skips the
    // switch and ends at the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with no tag cannot be matched to a binding, so it fails with an exception
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId){
        case 1: {
          // Each case accepts only the "_0" tag for its layout. Any other tag on a known layout id
          // throws, so a fragment_list_loan view tagged "layout/fragment_list_loan_1" gets an
          // IllegalArgumentException.
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/activity_sign_0".equals(tag)) {
            return new SignatureFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/fragment_info_0".equals(tag)) {
            // The binding class is chosen by the case, not by the layout name: fragment_info
            // produces a RefreshListBinding, and fragment_list_commission produces an
            // ExpListBinding.
            return new RefreshListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/fragment_list_commission_0".equals(tag)) {
            return new ExpListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_commission is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/fragment_list_grouping_0".equals(tag)) {
            return new GroupNorlenexBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_grouping is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/fragment_list_norlenex_0".equals(tag)) {
            return new NorlenexBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_norlenex is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/fragment_list_loan_0".equals(tag)) {
            return new LoanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_loan is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/fragment_list_order_0".equals(tag)) {
            return new FragmentListOrderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_order is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/fragment_list_qlue_0".equals(tag)) {
            return new FragmentListQlueBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_qlue is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/fragment_list_saving_0".equals(tag)) {
            return new FragmentListSavingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_saving is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/fragment_list_schedule_0".equals(tag)) {
            return new FragmentListScheduleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_schedule is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that map to 0, because every case from 1 to 11 either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read on an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Even for a known layout with a tag, the method then
      // returns null rather than a binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as a tag missing from the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 to 4, so callers receive null for
    // unknown ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base-adapters mapper is created on each call and is the only dependency returned.
    result.add(new DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Ids 0 to 4 are the only ones this table resolves, and each name is returned exactly as
      // stored.
      sKeys.put(0, "_all");
      sKeys.put(1, "codeReg");
      sKeys.put(2, "nip");
      sKeys.put(3, "password");
      sKeys.put(4, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      // Keys must equal the tags tested in getDataBinder. For example,
      // "layout/fragment_list_order_0" gives R.layout.fragment_list_order, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to index 8 and so to FragmentListOrderBinding.
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_sign_0", R.layout.activity_sign);
      sKeys.put("layout/fragment_info_0", R.layout.fragment_info);
      sKeys.put("layout/fragment_list_commission_0", R.layout.fragment_list_commission);
      sKeys.put("layout/fragment_list_grouping_0", R.layout.fragment_list_grouping);
      sKeys.put("layout/fragment_list_norlenex_0", R.layout.fragment_list_norlenex);
      sKeys.put("layout/fragment_list_loan_0", R.layout.fragment_list_loan);
      sKeys.put("layout/fragment_list_order_0", R.layout.fragment_list_order);
      sKeys.put("layout/fragment_list_qlue_0", R.layout.fragment_list_qlue);
      sKeys.put("layout/fragment_list_saving_0", R.layout.fragment_list_saving);
      sKeys.put("layout/fragment_list_schedule_0", R.layout.fragment_list_schedule);
    }
  }
}
