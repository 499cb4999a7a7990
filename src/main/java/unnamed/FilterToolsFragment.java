/*
 * Shows the editor's filter choices as a horizontal list and reports picks. onViewCreated pairs
 * each name in the FilterNameTools string array with the drawable at the same index and builds
 * FilterItem objects. It hands that list, the names, an ImageLoader2 and the tab selection
 * listener to a TabAdapterSecond. The adapter calls back into onItemClick with an image path,
 * which goes to the EditorToolListener given through setInterFace. setSelection pushes the chosen
 * filter name into the adapter and redraws it. Call setInterFace before the view is created, since
 * the TabSelectListener is copied into the adapter only in onViewCreated.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

public class FilterToolsFragment extends BaseProgressFragment implements
		ItemClickListener {

	/**
	 * Set in onAttach from the parent's baseActivity and read by onCreate, onViewCreated and
	 * onItemClick; clearReferences sets it back to null.
	 */
	private Activity activity;
	private PurchaseDao purchaseDAO;
	private ContentHelper databaseUtils;

	private RelativeLayout errorView, emptyView;
	private TextView txtProgressIndicator;
	private ProgressBar errorProgressBar;

	/**
	 * The adapter is given this same list object, not a copy, so clearing it in clearReferences
	 * also empties the adapter's data.
	 */
	ArrayList<FilterItem> stickerImgList = new ArrayList<FilterItem>();
	String[] filterName;
	int[] imageID;

	private RecyclerView listAllBg;

	TabAdapterSecond stickerAdapter;
	private EditorToolListener onImageSelection;
	private TabSelectListener tabOptionSelection;
	private String imagePath = "";
	public String selectedFilter = "";

	private String userImage = null;

	/**
	 * Runs from both onDestroy and onDetach, so it can run twice; a second call finds everything
	 * already null or empty and changes nothing further.
	 */
	public final void clearReferences() {
		if (activity != null) {
			activity = null;
		}
		if (purchaseDAO != null) {
			purchaseDAO = null;
		}
		if (databaseUtils != null) {
			databaseUtils = null;
		}
		if (stickerImgList != null) {
			stickerImgList.clear();
		}
		selectedFilter = "";
		imagePath = "";

	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		activity = baseActivity;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Relies on activity having been set in onAttach, which runs before onCreate.
		purchaseDAO = new PurchaseDao(activity);
		databaseUtils = new ContentHelper(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.sticker_list_new, container,
				false);
		listAllBg = (RecyclerView) view.findViewById(R.id.listAllBg);
		txtProgressIndicator = (TextView) view
				.findViewById(R.id.txtProgressIndicator);
		errorView = (RelativeLayout) view.findViewById(R.id.errorView);
		emptyView = (RelativeLayout) view.findViewById(R.id.emptyView);
		errorProgressBar = view.findViewById(R.id.errorProgressBar);
		TextView labelError = (TextView) view.findViewById(R.id.labelError);
		labelError.setText(String.format(getString(R.string.err_error_list),
				getString(R.string.app_name)));

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		clearReferences();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Detaching the adapter and clearing its selectionListener leaves no view or adapter
		// pointing back at this fragment once the view is gone; onCreateView and onViewCreated
		// rebuild both if the view returns.
		if (stickerAdapter != null && listAllBg != null) {
			listAllBg.setAdapter(null);
			listAllBg = null;
		}
		if (listAllBg != null) {
			listAllBg.setAdapter(null);
			listAllBg = null;
		}
		if (stickerAdapter != null) {
			stickerAdapter.selectionListener = null;
			stickerAdapter = null;
		}
		if (emptyView != null) {
			emptyView = null;
		}
		if (errorView != null) {
			errorView.removeAllViews();
			errorView.setOnClickListener(null);
			errorView = null;
		}
		if (errorProgressBar != null) {
			errorProgressBar = null;
		}
		if (txtProgressIndicator != null) {
			txtProgressIndicator = null;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		clearReferences();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onViewCreated(View view,
			@Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		errorView.setOnClickListener(new ClickDispatcher2(this, 6));

		filterName = getResources().getStringArray(R.array.FilterNameTools);
		// Drawable ids in the same order as the FilterNameTools names: entry i of one belongs with
		// entry i of the other. There are 29 ids, and the loop below runs for filterName.length,
		// so the string array must not hold more than 29 names.
		imageID = new int[] { R.drawable.filter_boxblur_new,
				R.drawable.filter_colorbalance_new,
				R.drawable.filter_crosshatch_new,
				R.drawable.filter_dilation_new,
				R.drawable.filter_dissolveblend_new,
				R.drawable.filter_emboss_new, R.drawable.filter_exposure_new,
				R.drawable.filter_falsecolor_new, R.drawable.filter_gamma_new,
				R.drawable.filter_gaussianblur_new,
				R.drawable.filter_haze_new, R.drawable.filter_hue_new,
				R.drawable.filter_kuwahara_new, R.drawable.filter_lookup_new,
				R.drawable.filter_luminance_new,
				R.drawable.filter_posterise_new,
				R.drawable.filter_rgbdilation_new, R.drawable.filter_rgb_new,
				R.drawable.filter_sepiatone_new, R.drawable.filter_sobeledge_new,
				R.drawable.filter_sobelthreshold_new,
				R.drawable.filter_solarize_new, R.drawable.filter_swiri_new,
				R.drawable.filter_thresholdedge_new,
				R.drawable.filter_toon_new, R.drawable.filter_vibrance_new,
				R.drawable.filter_vignette_new, R.drawable.filter_whitebalance_new,
				R.drawable.filter_zoomblur_new };

		stickerImgList.clear();
		for (int i = 0; i < filterName.length; i++) {

			FilterItem filter = new FilterItem();
			filter.setFilterName(filterName[i]);

			filter.setImgId(imageID[i]);

			// Each onViewCreated rebuilds the full set. The list is emptied before the loop.
			stickerImgList.add(filter);
		}
		Context context = activity;
		ImageLoader2 imageCacheManager = new ImageLoader2(context.getApplicationContext());
		ArrayList<FilterItem> arrayList = stickerImgList;
		String[] filterNames = filterName;


		TabAdapterSecond tabAdapterSecond = new TabAdapterSecond();
		tabAdapterSecond.itemSpacing = -1;
		// The new adapter starts with an empty selection; a name stored by an earlier setSelection
		// call is not copied in here.
		tabAdapterSecond.selectedFilter = "";
		tabAdapterSecond.filterItems = new ArrayList<>();
		tabAdapterSecond.context = context;

		tabAdapterSecond.listener = imageCacheManager;

		tabAdapterSecond.filterItems.clear();
		// Shares stickerImgList by reference, so later changes to that list show up in the
		// adapter.
		tabAdapterSecond.filterItems = arrayList;
		tabAdapterSecond.filterNames = filterNames;
		arrayList.size();
		int length = filterNames.length;
		stickerAdapter = tabAdapterSecond;
		// This fragment receives the adapter's item callbacks; onDestroyView removes the link.
		tabAdapterSecond.selectionListener = this;
		// tabOptionSelection is read only here, so a later setInterFace call does not reach this
		// adapter.
		tabAdapterSecond.overlayHelper = tabOptionSelection;
		listAllBg.setAdapter(tabAdapterSecond);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
		listAllBg.setLayoutManager(linearLayoutManager);



	}



	public void setInterFace(EditorToolListener onImageSelection, TabSelectListener tabOptionSelection) {
		this.onImageSelection = onImageSelection;
		this.tabOptionSelection = tabOptionSelection;
	}

	@Override
	public void onItemClick(View view, int position) {

	}

	@Override
	public void onItemClick(int position, String selImagePath) {
		// The path is stored even when it is not forwarded; it is passed on only while the
		// activity is usable, the fragment is added and a listener has been set.
		imagePath = selImagePath;
		if (AppUtils.isContextValid(activity) && isAdded()
				&& onImageSelection != null) {
			onImageSelection.onImageSelect(imagePath);
		}
	}

	@Override
	public void onItemClick(int position, Bundle imageBundle) {

	}

	@Override
	public void onItemClick(int position, Object object) {

	}

	@Override
	public void onItemChecked(int position, Boolean isChecked) {

	}

	@Override
	public void onItemChecked(int position, Boolean isPurchaseDialogVisible,
			Object object) {

	}

	/**
	 * Before onViewCreated has built the adapter, only the field is updated; afterwards the name
	 * is copied into the adapter and notifyDataSetChanged redraws every row.
	 */
	public void setSelection(String filtername) {
		selectedFilter = filtername;
		if (stickerAdapter != null) {
			stickerAdapter.selectedFilter = filtername;
			stickerAdapter.notifyDataSetChanged();
		}

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

}
