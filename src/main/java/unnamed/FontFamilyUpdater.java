/*
 * Callback bound to a FontSearchFragment. performAction reruns the family search with the trimmed
 * text of the search field. onFontListChanged merges the fragment's selected family into the
 * stored font-list JSON and saves the result. The merge prunes moved font URLs from the catalog
 * with id 17122018 and drops that catalog if it is left empty. It then copies values into the
 * matching catalog, or inserts the selected family at the front.
 */
package unnamed;

public final class FontFamilyUpdater implements ActionCallback3, ScrollStateListener
{
	public final FontSearchFragment fragment;

	public FontFamilyUpdater(FontSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void performAction() {
		FontSearchFragment fragment = this.fragment;

		// Does nothing when the search field is null.
		if (fragment.searchTagText != null)
		{
			fragment.searchFontFamilies(fragment.searchTagText.getText().toString().trim(), 1, (Boolean.TRUE));
		}
	}

	@Override
	public void onFontListChanged()
	{
		FontSearchFragment fragment = this.fragment;

		// Runs only with a selected family and a non-empty selected font list.
		if (fragment.selectedFontFamily != null && fragment.selectedFontList != null && fragment.selectedFontList.size() > 0)
		{
			// The family's font list is refreshed from the downloaded fonts for its catalog id
			// before it is merged into the stored data.
			fragment.selectedFontFamily.setFontList( FontSearchFragment.getDownloadedFonts(fragment,  fragment.selectedFontFamily.getCatalogId()));

			FontListResponse fontListSelectedOjb = FontSearchFragment.parseFontListResponse(fragment, SessionManager.getInstanceE().getFontListJson());

			// If font catlogs are preset then process
			if (fontListSelectedOjb != null &&
					fontListSelectedOjb.getData() != null &&
					fontListSelectedOjb.getData().getFontFamily() != null &&
					ViewMathUtils.getFontFamilyCount(fontListSelectedOjb) > 0 )
			{
				// Check If any catalog have moved files
				// If Moved files are present then remove
				// it from the json
				try
				{
					// Pruning runs only when the fragment has recorded moved files.
					if (fragment.moveFiles != null && fragment.moveFiles.size() > 0)
					{
						AppUtils.logInfo( FontSearchFragment.getLogTag(),"updateFontFamilyJson: moveFiles size :"+fragment.moveFiles.size());
						for (FontCatalog catalog : fontListSelectedOjb.getData().getFontFamily())
						{
							if (catalog.getCatalogId().intValue() == 17122018)
							{
								AppUtils.logInfo( FontSearchFragment.getLogTag(),"updateFontFamilyJson: Is Misc Found :true");
								//Check If Any document moved
								// If moved one of the font then
								// remove them from the json file
								if (catalog.getFontList() != null && catalog.getFontList().size() > 0)
								{
									for (String movedUrl : fragment.moveFiles)
									{
										AppUtils.logInfo( FontSearchFragment.getLogTag(),"updateFontFamilyJson: moved url :"+movedUrl);
										// Each moved URL removes at most one entry, the first
										// match. The break leaves the loop right after remove,
										// before the shifted indices would be read.
										for (int k = 0; k < catalog.getFontList().size(); k++)
										{
											AppUtils.logInfo( FontSearchFragment.getLogTag(),"updateFontFamilyJson: Misc url :"+catalog.getFontList().get(k).getFontUrl());
											if (catalog.getFontList().get(k).getFontUrl().equals(movedUrl))
											{
												catalog.getFontList().remove(k);
												AppUtils.logInfo( FontSearchFragment.getLogTag(),"updateFontFamilyJson: REMOVED MOVED FILES FROM JSON");
												break;
											}
										}
									}
								}
								// Only the first catalog with this id is pruned.
								break;
							}
						}

						//If Misc Catalog exists then remove it if empty
						for (int i = 0; i< fontListSelectedOjb.getData().getFontFamily().size(); i++)
						{
							if (fontListSelectedOjb.getData().getFontFamily().get(i).getCatalogId().intValue() == 17122018)
							{
								// A catalog whose list is null or empty is removed; the loop stops
								// at the first catalog with that id, removed or not.
								if (! (fontListSelectedOjb.getData().getFontFamily().get(i).getFontList() != null
										&& fontListSelectedOjb.getData().getFontFamily().get(i).getFontList().size() != 0))
								{
									fontListSelectedOjb.getData().getFontFamily().remove(i);
									AppUtils.logInfo( FontSearchFragment.getLogTag(),"updateFontFamilyJson: MISC CATALOG REMOVED FROM JSON");
								}
								break;
							}
						}
					}
				}
				catch (Throwable th)
				{
					// A failure during pruning is only printed; the merge below still runs on
					// whatever pruning was done.
					th.printStackTrace();
				}

				// Match if the font catalog already present then update values
				// else insert at top position.
				boolean isFamilyExist = false;
				for (FontCatalog fontFamily : fontListSelectedOjb.getData().getFontFamily())
				{
					if (fontFamily != null)
					{
						// Integer.equals compares the values of the ids; null entries in the list
						// are skipped.
						if (fontFamily.getCatalogId()
								.equals(fragment.selectedFontFamily.getCatalogId()))
						{
							isFamilyExist = true;
							// The corrupted flag is cleared before the copy, so the stored entry
							// keeps its position but takes a cleared flag and the selected
							// family's values.
							fragment.selectedFontFamily.setCorruptedCatalog(Boolean.FALSE);
							fontFamily.setAllValues(fragment.selectedFontFamily);
							break;
						}
					}
				}

				if (!isFamilyExist)
				{
					// A family not yet stored goes to index 0, ahead of all existing catalogs.
					fontListSelectedOjb.getData().getFontFamily().add(0, fragment.selectedFontFamily);
				}

				// Save the updated list into the app storing file;
				FontSearchFragment.saveFontListResponse(fragment, fontListSelectedOjb);
			}
		}
	}
}
