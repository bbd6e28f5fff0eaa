/*
 * Shows schedule details as rows, each with the detail's date as a header and its work text
 * coloured by kind. The list given to the constructor is held as passed, and each row is bound
 * from it by position.
 */
package app.schedule.load;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

import com.belnolin.bigbirdaccess.R;
import com.belnolin.bigbirdaccess.model.Schedule;

import java.util.List;

public final class ScheduleDetailAdapter extends RecyclerView.Adapter<ScheduleDetailAdapter.ScheduleDetailHolder> {
    public final List<Schedule.Detail> details;

    public ScheduleDetailAdapter(List<Schedule.Detail> details) {
        this.details = details;
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public ScheduleDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent drops the layout's own root parameters, so full width and
        // wrapped height are set here explicitly.
        View layoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_schedule_detail, null, false);

        layoutView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        return new ScheduleDetailHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(ScheduleDetailHolder holder, int position) {
        Schedule.Detail detail = details.get(position);

        View itemView = holder.itemView;
        // Views are looked up again on every bind because the holder keeps no references to them.
        TextView tvHeader = (TextView) itemView.findViewById(ViewIds.tvHeader);
        tvHeader.setText(detail.getDate());
        TextView tvDetail = (TextView) itemView.findViewById(ViewIds.tvDetail);
        tvDetail.setText(detail.getWork());

        Context context = itemView.getContext();
        String work = detail.getWork();
        // The colour follows the exact work text: "Masuk" is blue, "Bolos" is red, "Izin" is
        // amber, and any other text, including null, is green.
        if ("Masuk".equals(work)) {
            tvDetail.setTextColor(ContextCompat.getColor(context, R.color.BlueA100));
        } else if ("Bolos".equals(work)) {
            tvDetail.setTextColor(ContextCompat.getColor(context, R.color.Red500));
        } else if ("Izin".equals(work)) {
            tvDetail.setTextColor(ContextCompat.getColor(context, R.color.Amber500));
        } else {
            tvDetail.setTextColor(ContextCompat.getColor(context, R.color.Green500));
        }
    }

    /**
     * Has no fields of its own; it only wraps the inflated row view.
     */
    public final class ScheduleDetailHolder extends RecyclerView.ViewHolder {
        public ScheduleDetailHolder(View view) {
            super(view);
        }
    }
}
