/*
 * Shows sample wishes from the quote.json asset in one of two RecyclerViews. Gson parses the asset
 * into a QuoteBundle. A flat quote list is copied into quoteList and shown in listQuote through a
 * QuoteSuggestionAdapter. A by-category list is copied into quoteByCatList and shown in
 * listQuoteBtCat through a QuoteCategoryAdapter. Both adapters are given this fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

public class QuoteCategoryData extends BaseProgressFragment {

    private RecyclerView listQuoteBtCat;

    private RecyclerView listQuote;

    public static final String EXTRA_SELECTED_QUOTE = "selected_quote";

    ArrayList<String> quoteList = new ArrayList<>();

    ArrayList<Quote> quoteByCatList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("Sample Wishes");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_template_list, container, false);
        listQuoteBtCat = view.findViewById(R.id.listQuoteBtCat);
        listQuote = view.findViewById(R.id.listQuote);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both layout managers are set without conditions, so each list is ready whichever one
        // ends up visible.
        listQuoteBtCat.setLayoutManager(new LinearLayoutManager(baseActivity));
        listQuote.setLayoutManager(new LinearLayoutManager(baseActivity));
        // Gson's fromJson returns null for null or empty input, and the null checks below handle
        // that case.
        QuoteBundle quoteBundle = new Gson().fromJson(AssetUtils.loadJsonFromAsset(baseActivity, "quote.json"), QuoteBundle.class);
        if (quoteBundle != null && quoteBundle.getQuoteList() != null) {
            listQuoteBtCat.setVisibility(View.GONE);
            listQuote.setVisibility(View.VISIBLE);
            // Cleared before the refill so that recreating the view does not duplicate quotes.
            quoteList.clear();
            quoteList.addAll(quoteBundle.getQuoteList());
            if ("quoteList:" + quoteList != null)
                quoteList.toString();
            QuoteSuggestionAdapter suggestionAdapter = new QuoteSuggestionAdapter(this);
            listQuote.setAdapter(suggestionAdapter);
        }
        if ("quoteByCatList:" + quoteByCatList != null)
            quoteByCatList.toString();
        // This check runs after the flat list, so when both lists are present the category list
        // wins: listQuoteBtCat ends visible and listQuote hidden.
        if (quoteBundle != null && quoteBundle.getQuoteByCatList() != null) {
            listQuoteBtCat.setVisibility(View.VISIBLE);
            listQuote.setVisibility(View.GONE);
            quoteByCatList.clear();
            quoteByCatList.addAll(quoteBundle.getQuoteByCatList());
            QuoteCategoryAdapter categoryAdapter = new QuoteCategoryAdapter(this);
            listQuoteBtCat.setAdapter(categoryAdapter);
            categoryAdapter.listener = new DelegatingCallback(this, 20);
        }
    }
}
