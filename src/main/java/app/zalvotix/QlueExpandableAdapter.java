/*
 * Adapts a list of Qlue complaints for an expandable list. Group rows show a complaint's creation
 * date, division and complaint names, message and rating badge. Child rows show one response each,
 * labelled with who wrote it. Depending on the complaint's responded and assessment dates, a child
 * row also shows a reply button or two rating buttons. The only data is the public items list,
 * which the adapter reads on every call without copying, so after changing it the list must be
 * told through notifyDataSetChanged. Button taps are passed on through the two public callbacks.
 */
package app.zalvotix;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.res.ViewIds;

import com.belnolin.bigbirdaccess.R;
import com.belnolin.bigbirdaccess.model.Qlue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Each group is one Qlue complaint and its children are that complaint's responses. replyCallback
 * receives (groupPosition, childPosition) of the row whose button was tapped, ratingCallback
 * (groupPosition, rating).
 */
public final class QlueExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Either callback may be left null, and then taps on its buttons do nothing.
     */
    public Function2<? super Integer, ? super Integer, Unit> replyCallback, ratingCallback;

    /**
     * Group positions are indexes into this list, and child positions are indexes into an item's
     * response list.
     */
    public List<Qlue> items = new ArrayList<>();

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<Qlue.Response> response = items.get(groupPosition).getResponse();
        // A null response list still reports one child. getChild returns null for it, so
        // getChildView shows that row empty and without buttons.
        return response != null ? response.size() : 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public Qlue.Response getChild(int groupPosition, int childPosition) {
        List<Qlue.Response> response = items.get(groupPosition).getResponse();
        return response != null ? response.get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which matches hasStableIds returning false: they are not kept
        // across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and a new one is inflated only when there is none.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_qlue, parent, false);
        }
        final Qlue item = items.get(groupPosition);
        // A null creation date leaves the header empty. A new SimpleDateFormat using the default
        // locale and time zone is built for each binding.
        if (item != null && convertView != null) {
            ((TextView) convertView.findViewById(ViewIds.tvHeader)).setText(item.getCreatedDate() != null ? new SimpleDateFormat("dd-MM-yyyy HH:mm").format(item.getCreatedDate()) : "");
            ((TextView) convertView.findViewById(ViewIds.tvCode)).setText(item.getNameDivision() + " - " + item.getNameComplaint());
            ((TextView) convertView.findViewById(ViewIds.tvContent)).setText(item.getMessage());
            // rating 1 = satisfied, 2 = dissatisfied
            switch (item.getRating()) {
                case 1:
                    ((TextView) convertView.findViewById(ViewIds.ivStatus)).setText(" ( PUAS ) ");
                    ((TextView) convertView.findViewById(ViewIds.ivStatus)).setBackgroundColor(
                            ContextCompat.getColor(convertView.getContext(), R.color.Green500));
                    break;
                case 2:
                    ((TextView) convertView.findViewById(ViewIds.ivStatus)).setText(" ( KURANG PUAS ) ");
                    ((TextView) convertView.findViewById(ViewIds.ivStatus)).setBackgroundColor(
                            ContextCompat.getColor(convertView.getContext(), R.color.Red500));
                    break;
                // Clearing the text and background matters because a recycled row may still show
                // the badge of the group it was last bound to.
                default:
                    ((TextView) convertView.findViewById(ViewIds.ivStatus)).setText("");
                    ((TextView) convertView.findViewById(ViewIds.ivStatus)).setBackgroundColor(Color.TRANSPARENT);
            }
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        // Only holds the row view, which is inflated when no recycled view is given.
        Ref.ObjectRef<View> v = new Ref.ObjectRef<>();
        v.element = convertView;
        if (v.element == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            v.element = inflater.inflate(R.layout.item_qlue_child, parent, false);
        }
        final Qlue header = items.get(groupPosition);
        if (header != null && v.element != null) {
            final Qlue.Response item = getChild(groupPosition, childPosition);
            if (item != null) {
                TextView tvCode = (TextView)v.element.findViewById(ViewIds.tvCode);
                // Intrinsics.areEqual treats two null codes as equal. A response whose user code
                // matches the complaint's is labelled with the complaint's user name, and any
                // other response gets "Petugas".
                tvCode.setText(Intrinsics.areEqual(header.getUserCode(), item.getUserCode())
                        ? header.getUserName() : "Petugas");
                TextView tvContent = (TextView)v.element.findViewById(ViewIds.tvContent);
                tvContent.setText(item.getMessage());

                // All four button views are hidden first (8 is View.GONE, 0 below is
                // View.VISIBLE). This way a recycled row never keeps buttons from an earlier
                // binding, and the conditions below only reveal what applies.
                LinearLayout layBtn = (LinearLayout)v.element.findViewById(ViewIds.layBtn);
                if (layBtn != null) {
                    layBtn.setVisibility(8);
                }
                Button ibtnReply = (Button)v.element.findViewById(ViewIds.ibtnReply);
                if (ibtnReply != null) {
                    ibtnReply.setVisibility(8);
                }
                Button ibtnRating1 = (Button)v.element.findViewById(ViewIds.ibtnRating1);
                if (ibtnRating1 != null) {
                    ibtnRating1.setVisibility(8);
                }
                Button ibtnRating2 = (Button)v.element.findViewById(ViewIds.ibtnRating2);
                if (ibtnRating2 != null) {
                    ibtnRating2.setVisibility(8);
                }

                // Reply shows only while the complaint has neither a responded date nor an
                // assessment date, and only on responses from a user other than the complaint's.
                // For example, with both dates null, a response whose code differs from the
                // complaint's gets the button and the complaint owner's own response does not.
                if (header.getRespondedDate() == null && header.getAssessmentDate() == null
                        && !Intrinsics.areEqual(header.getUserCode(), item.getUserCode())) {
                    layBtn = (LinearLayout)v.element.findViewById(ViewIds.layBtn);
                    if (layBtn != null) {
                        layBtn.setVisibility(0);
                    }
                    ibtnReply = (Button)v.element.findViewById(ViewIds.ibtnReply);
                    if (ibtnReply != null) {
                        ibtnReply.setVisibility(0);
                        ibtnReply = (Button)v.element.findViewById(ViewIds.ibtnReply);
                        if (ibtnReply != null) {
                            // A new listener is set on each binding, so it captures the positions
                            // of the row as bound now and not those of a recycled row's previous
                            // use.
                            ibtnReply.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View it) {
                                    if (replyCallback != null) {
                                        replyCallback.invoke(groupPosition, childPosition);
                                    }
                                }
                            });
                        }
                    }
                }

                // Needs a responded date, while the reply block above needs none, so one row never
                // shows both reply and rating buttons. Once an assessment date exists, neither set
                // appears.
                if (header.getRespondedDate() != null && header.getAssessmentDate() == null) {
                    layBtn = (LinearLayout)v.element.findViewById(ViewIds.layBtn);
                    if (layBtn != null) {
                        layBtn.setVisibility(0);
                    }
                    ibtnRating1 = (Button)v.element.findViewById(ViewIds.ibtnRating1);
                    if (ibtnRating1 != null) {
                        ibtnRating1.setVisibility(0);
                        ibtnRating1 = (Button)v.element.findViewById(ViewIds.ibtnRating1);
                        if (ibtnRating1 != null) {
                            // Both rating buttons call the same ratingCallback with the group
                            // and their rating: 1 PUAS, 2 KURANG PUAS.
                            ibtnRating1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View it) {
                                    if (ratingCallback != null) {
                                        ratingCallback.invoke(groupPosition, 1);
                                    }
                                }
                            });
                        }
                    }
                    // The second rating button is set up independently of the first, so a layout
                    // missing one still shows the other.
                    ibtnRating2 = (Button)v.element.findViewById(ViewIds.ibtnRating2);
                    if (ibtnRating2 != null) {
                        ibtnRating2.setVisibility(0);
                        ibtnRating2 = (Button)v.element.findViewById(ViewIds.ibtnRating2);
                        if (ibtnRating2 != null) {
                            ibtnRating2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View it) {
                                    if (ratingCallback != null) {
                                        ratingCallback.invoke(groupPosition, 2);
                                    }
                                }
                            });
                        }
                    }
                }
            } else {
                ((TextView) v.element.findViewById(ViewIds.tvCode)).setText("");
                ((TextView) v.element.findViewById(ViewIds.tvContent)).setText("");
                // Hiding the container also hides any buttons inside it that an earlier binding
                // left visible.
                v.element.findViewById(ViewIds.layBtn).setVisibility(View.GONE);
            }
        }

        return v.element;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows themselves cannot be selected, but the reply and rating buttons still receive taps
        // through their own listeners.
        return false;
    }
}
