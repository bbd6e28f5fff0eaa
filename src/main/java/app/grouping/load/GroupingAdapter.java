/*
 * Feeds a RecyclerView from a list of Grouping records. It creates each row from item_grouping and
 * fills the three text views of that row from the record at the same position. The holder adds
 * nothing to the base class, so rows look their views up again on every bind.
 */
package app.grouping.load;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnolin.bigbirdaccess.R;
import com.belnolin.bigbirdaccess.model.Grouping;

import java.util.List;

/**
 * One row per driver of the grouping, in list order: number and name, phone, working days against
 * the group's average.
 */
public final class GroupingAdapter extends RecyclerView.Adapter<GroupingAdapter.GroupingViewHolder> {
    /**
     * The list given to the constructor is kept as is. Both the count and each bind read it, so
     * both follow whatever that list holds.
     */
    public final List<Grouping> groupings;

    public GroupingAdapter(List<Grouping> groupings) {
        this.groupings = groupings;
    }

    @Override
    public GroupingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grouping, parent, false);
        return new GroupingViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(GroupingViewHolder holder, int position) {
        Grouping grouping = groupings.get(position);
        View itemView = holder.itemView;
        ((TextView) itemView.findViewById(R.id.tvGroupingName)).setText((position + 1) + ". " + grouping.getDriverName());
        ((TextView) itemView.findViewById(R.id.tvGroupingPhone)).setText(grouping.getPhone());
        ((TextView) itemView.findViewById(R.id.tvGroupingDays)).setText(grouping.getWorkingDays() + " / " + grouping.getAverageWorkingDays());
    }

    @Override
    public int getItemCount() {
        return groupings.size();
    }

    public static final class GroupingViewHolder extends RecyclerView.ViewHolder {
        public GroupingViewHolder(View view) {
            super(view);
        }
    }
}
