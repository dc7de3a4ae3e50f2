/*
 * The second table's store: a live list and inserts, plus removal inherited from ExtraAppStore.
 */
package dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import data.AppKey;
import data.ExtraAppStore;

public interface SecondDao extends ExtraAppStore {
    LiveData<List<AppKey>> getAll();

    void insert(AppKey item);
}
