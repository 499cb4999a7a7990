package unnamed;

import com.android.volley.Response;

public final class SettingsSuccessListener implements Response.Listener {

    public final TextEffectListFragment owner;
    public final int type;

    public SettingsSuccessListener(final TextEffectListFragment owner, final int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onResponse(final Object response) {
        // The response must be a CatalogModel or this cast throws.
        final CatalogModel settingsResp = (CatalogModel) response;
        final TextEffectListFragment owner = this.owner;
        if (AppUtils.isContextValid(owner.activity)) {
            final String sessionToken = settingsResp.getResponse().getSessionToken();
            // A null or empty token means nothing is saved and no fetch follows. Otherwise the
            // catalog is saved before fetchJsonById runs.
            if (sessionToken != null && sessionToken.length() > 0) {
                StringUtils.saveCatalog(settingsResp, SessionManager.getInstanceG());
                TextEffectListFragment.fetchJsonById(owner, type);
            }
        }

    }
}
