/*
 * Lists contacts, each with a checkbox, and reports every toggle to a PersonContactListener. The
 * constructor snapshots the given list into personContactListcopy. filter rebuilds the displayed
 * list from that snapshot, so contacts added to the caller's list later never appear in search
 * results. Checked state is kept per contact object in an identity map, so it survives both
 * filtering and view recycling. A contact that has never been toggled shows the adapter-wide
 * status.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.PersonContact;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class PersonContactAdapter extends RecyclerView.Adapter<PersonContactAdapter.MyViewHolder> {

    private List<PersonContact> personContactList;
    /**
     * Unfiltered snapshot taken once in the constructor. filter always reads from it.
     */
    private List<PersonContact> personContactListcopy = new ArrayList<>();
    /**
     * Keyed by object identity rather than equals, so two equal contacts keep separate states. An
     * entry is added only when that contact's box is clicked.
     */
    private final Map<PersonContact, Boolean> checkedStates = new IdentityHashMap<>();


    Context context;
    PersonContactListener personContactListener;
    Boolean status;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTxt)
        public TextView nameTxt;
        @BindView(R.id.phoneTxt)
        public TextView phoneTxt;

        @BindView(R.id.contactcheckBox)
        public CheckBox contactcheckBox;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * The given list is kept, and filter clears and refills it in place, so the caller's list also
     * holds the filtered contents. status sets the initial checked state of every row and must not be
     * null, because it is unboxed when a row is bound.
     */
    public PersonContactAdapter(List<PersonContact> personContactList, Context context,
                                PersonContactListener personContactListener, Boolean status) {
        this.personContactList = personContactList;
        this.context = context;
        this.personContactListener = personContactListener;
        this.status = status;
        this.personContactListcopy.addAll(personContactList);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final PersonContact personContact = personContactList.get(position);


        holder.nameTxt.setText(personContact.getName());
        holder.phoneTxt.setText(personContact.getMobile());
        // Rows use the adapter-wide status until the user toggles that contact.
        Boolean checked = checkedStates.get(personContact);
        holder.contactcheckBox.setChecked(checked != null ? checked : status);

        holder.contactcheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.contactcheckBox.setChecked(holder.contactcheckBox.isChecked());
                checkedStates.put(personContact, holder.contactcheckBox.isChecked());
                // The position is read at click time. It can be RecyclerView.NO_POSITION (-1) if
                // the row has been removed.
                int position = holder.getAdapterPosition();
                personContactListener.personContacted(position, holder.contactcheckBox.isChecked());


            }
        });


    }

    /**
     * Matches case-insensitively as a substring of the name. For example, "AN" matches "Anita" and
     * "Ryan". An empty query restores every contact. str and each contact's name must not be null.
     */
    public void filter(String str) {
        personContactList.clear();

        if (str.isEmpty()) {
            personContactList.addAll(personContactListcopy);
        } else {
            str = str.toLowerCase();
            for (PersonContact model : personContactListcopy) {
                if (model.getName().toLowerCase().contains(str)) {
                    personContactList.add(model);
                }
            }
        }
        // Redraws every row. The checked states persist through the identity map.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return personContactList.size();
    }

    public interface PersonContactListener {
        void personContacted(int position, Boolean isSelected);
    }
}
