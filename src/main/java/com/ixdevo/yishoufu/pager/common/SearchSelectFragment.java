/*
 * Shows a titled list of strings that can be narrowed by a search box and returns the index of the
 * tapped entry in the full array. The strings, title and image flag come from the arguments. If
 * the array is null or empty, the fragment pops without binding the other views. Pressing the
 * search button runs the adapter's filter, which keeps the entries containing the trimmed text,
 * ignoring case. A tap maps the shown string back to its position in dataArray, returns that index
 * together with the whole array under RESULT_OK, and pops.
 */
package com.ixdevo.yishoufu.pager.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.base.BaseFragment;
import com.ixdevo.yishoufu.widget.TopBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchSelectFragment extends BaseFragment {

	private ListView listView;
	/**
	 * Row images and returned indices both use positions in this array.
	 */
	private String[] dataArray;
	/**
	 * Read only when flagShowImage is set, and newInstance never puts "imageIdArray" in the
	 * arguments. It stays null unless a caller adds that key, and then images are not shown.
	 */
	private int[] imageIds;
	private String titleName;
	private boolean flagShowImage;
	private boolean flagShowButtonBackToIndex;
	private EditText searchEdit;
	private Button searchButton;
	private SearchAdapter adapter;
	private TopBar topBar;

	public static SearchSelectFragment newInstance(boolean flagShowImage, String[] dataArray, String titleName) {
		Bundle args = new Bundle();
		args.putBoolean("flagShowImage", flagShowImage);
		args.putStringArray("dataArray", dataArray);
		args.putString("titleName", titleName);
		SearchSelectFragment fragment = new SearchSelectFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Returns the first index whose entry equals text, or -1 if none does. With duplicate
	 * strings, the earliest one always wins.
	 */
	private int originalIndexOf(String text) {
		int i = 0;
		for (String entry : dataArray) {
			// Each entry is the receiver of equals, so entries must not be null.
			if (entry.equals(text)) {
				return i;
			}
			i++;
		}
		return -1;
	}

	private void initViews() {

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int stringPosition, long id) {
				if (stringPosition >= 0 || stringPosition < adapter.getCount()) {
                    String selectedString = (String) adapter.getItem(stringPosition);
                    // After filtering, the row position no longer matches the array position, so
                    // the string is looked up again. Example: with {"Apple","Banana","Cherry"} and
                    // filter "an", only "Banana" shows, at row 0, and it maps back to index 1.
                    int originPosition = originalIndexOf(selectedString);
                    if (originPosition != -1) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("INDEX", originPosition);
                        // The full array goes back with the index so the receiver can read the
                        // chosen string as dataArray[INDEX].
                        bundle.putStringArray("dataArray", dataArray);
                        loadRootWithBundle(Activity.RESULT_OK, bundle);
                        pop();
                    }
                }

			}
		});

		// The click listener reads adapter only when a row is tapped, and by then this assignment
		// has run, so it may come after setOnItemClickListener.
		adapter = new SearchAdapter();
		listView.setAdapter(adapter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			flagShowImage = getArguments().getBoolean("flagShowImage");
			dataArray = getArguments().getStringArray("dataArray");
			titleName = getArguments().getString("titleName");
			if (flagShowImage) {
				imageIds = getArguments().getIntArray("imageIdArray");
			}
			// getBoolean returns false when the key is absent, and newInstance does not set it.
			flagShowButtonBackToIndex = getArguments().getBoolean("flagShowButtonBackToIndex");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.layout_select_and_search, container, false);
		return root;
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		listView = (ListView) view.findViewById(R.id.listView);
		if (dataArray == null || dataArray.length < 1) {
			pop();
		} else {
			topBar = (TopBar) view.findViewById(R.id.top_bar);
			topBar.setmCenterText(titleName);
			topBar.setTopBarListener(new TopBar.TopBarListener() {
				@Override
				public void onLeftClick() {
				}

				@Override
				public void onRightClick() {

				}
			});
			searchEdit = (EditText) view.findViewById(R.id.editTextSearch);
			searchButton = (Button) view.findViewById(R.id.buttonSearch);
			searchButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// An empty trimmed text takes the filter's else branch and brings back the
					// full list.
					adapter.getFilter().filter(searchEdit.getText().toString().trim());
				}
			});
			initViews();
		}
	}

	/**
	 * displayData is what the list shows. sourceData is a snapshot of the full list, taken the
	 * first time the filter runs, and every later search filters from that snapshot.
	 */
	public class SearchAdapter extends BaseAdapter implements Filterable {

		private List<String> displayData;
		private ArrayList<String> sourceData;
		private SearchFilter filter;
		private final Object lock = new Object();

		public SearchAdapter() {
			// Arrays.asList wraps dataArray without copying, so before any filtering the adapter
			// reads the fragment's array directly.
			displayData = Arrays.asList(dataArray);
		}

		@Override
		public int getCount() {
			return displayData.size();
		}

		@Override
		public Filter getFilter() {
			if (filter == null) {
				filter = new SearchFilter();
			}
			return filter;
		}

		@Override
		public Object getItem(int position) {
			return displayData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A new row is inflated on every call instead of reusing convertView. The holder
			// tagged onto it is only used within this call.
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_select_and_search, null);
			SearchItemHolder holder = new SearchItemHolder();
			holder.itemName = (TextView) convertView.findViewById(R.id.ItemDataName);
			holder.selectIcon = (ImageView) convertView.findViewById(R.id.ItemSelectIco);
			holder.itemImage = (ImageView) convertView.findViewById(R.id.ItemDataImage);
			holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.layoutRoot);

			convertView.setTag(holder);

			holder.itemName.setText(displayData.get(position));

			if (flagShowImage && imageIds != null) {
				holder.itemImage.setVisibility(View.VISIBLE);
				// The image is picked by original index so a filtered row keeps its own image, for
				// example "Banana" at row 0 uses imageIds[1]. An id of 0 makes the image
				// INVISIBLE, which keeps its space, while image-off mode uses GONE.
				int imageDrawableId = imageIds[originalIndexOf(displayData.get(position))];
				if (imageDrawableId == 0) {
					holder.itemImage.setVisibility(View.INVISIBLE);
				} else {
					holder.itemImage.setVisibility(View.VISIBLE);
					holder.itemImage.setImageResource(imageDrawableId);
				}
			} else {
				holder.itemImage.setVisibility(View.GONE);
			}

			return convertView;
		}

		public class SearchItemHolder {
			public TextView itemName;
			public ImageView selectIcon;
			public ImageView itemImage;
			public RelativeLayout rootLayout;
		}

		class SearchFilter extends Filter {

			@Override
			protected FilterResults performFiltering(CharSequence prefix) {

				FilterResults results = new FilterResults();

				// performFiltering runs on a Filter worker thread. The snapshot is taken once,
				// when displayData still holds the full list, because a search always ends by
				// setting displayData.
				if (sourceData == null) {
					synchronized (lock) {
						sourceData = new ArrayList<>(displayData);
					}
				}

				if (prefix != null && prefix.length() != 0) {
					// Both sides are lowercased and the match is a substring test, so "an" matches
					// "Banana" anywhere in the word.
					String prefixString = prefix.toString().toLowerCase();

					final ArrayList<String> sourceDataList = sourceData;

					ArrayList<String> filterData = new ArrayList<>(sourceDataList.size());
					for (int i = 0; i < sourceDataList.size(); i++) {
						String strItem = sourceDataList.get(i);
						if (strItem.toLowerCase().contains(prefixString)) {
							filterData.add(strItem);
						}
					}
					results.values = filterData;
					results.count = filterData.size();
				} else {
					synchronized (lock) {
						// The snapshot itself is returned, so clearing the search makes
						// displayData the full list again.
						results.values = sourceData;
						results.count = sourceData.size();
					}
				}
				return results;
			}

			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// publishResults runs on the UI thread. A result with no entries calls
				// notifyDataSetInvalidated instead of notifyDataSetChanged.
				displayData = (List<String>) results.values;
				if (results.count > 0) {
					notifyDataSetChanged();
				} else {
					notifyDataSetInvalidated();
				}

			}
		}
	}

}
