/*
 * The first table's store: a live list, inserts and deletes, plus removal and saving inherited
 * from AppStore and VisibleAppStore.
 */
package dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import data.AppStore;
import data.TypedPackageKey;
import data.VisibleAppStore;

public interface FirstDao extends AppStore, VisibleAppStore {
    // In stored order.
    LiveData<List<TypedPackageKey>> getAll();

    void insert(TypedPackageKey item);

    void delete(TypedPackageKey item);
}
