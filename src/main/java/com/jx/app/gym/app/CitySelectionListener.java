/*
 * Copies the city rows from a selection data block response into AppManager.citySelectionDataRows.
 * Failed loads are ignored.
 */
package com.jx.app.gym.app;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.staticdata.GetSelectionDataBlockResponse;

class CitySelectionListener implements BaseRequestTask.DataObserver {
    final AppManager appManager;

    CitySelectionListener(AppManager appManager) {
        this.appManager = appManager;
    }

    @Override
    public void onLoadFinishObserver(Object result) {
        applyCitySelection((GetSelectionDataBlockResponse) result);
    }

    public void applyCitySelection(GetSelectionDataBlockResponse resp) {
        // A null response or null block leaves any previously stored rows in place instead of
        // clearing them.
        if (resp != null && resp.getSelectionDataBlock() != null) {

            appManager.citySelectionDataRows = resp.getSelectionDataBlock().getDataRows();

        }

    }

    @Override
    public void onLoadFailObserver(String token, String errorMsg) {

    }
}
