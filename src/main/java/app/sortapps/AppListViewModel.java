/*
 * Android view model that builds one AppRepository from the Application and offers a single write
 * path, where saveItem hands a TypedPackageKey to the repository's firstDao store.
 */
package app.sortapps;

import android.app.Application;

import data.AppRepository;

import util.StringDecryptor;

import runtime.RuntimeChecks;

import java.util.Objects;

import data.TypedPackageKey;

import data.VisibleAppStore;

public final class AppListViewModel extends androidx.lifecycle.AndroidViewModel {
    public final AppRepository repository;

    public AppListViewModel(Application application) {
        super(application);
        RuntimeChecks.checkParameterNotNull(application, StringDecryptor
                .decrypt(new byte[0], new byte[0]));
        repository = new AppRepository(application);
    }

    /**
     * Persists one entry through VisibleAppStore.save, and the drag callback calls this once for
     * each of the two entries it changes.
     */
    public final void saveItem(TypedPackageKey item) {
        StringDecryptor.decrypt(new byte[0], new byte[0]);
        AppRepository repository = this.repository;
        Objects.requireNonNull(repository);
        StringDecryptor.decrypt(new byte[0], new byte[0]);
        VisibleAppStore visibleAppStore = repository.firstDao;
        visibleAppStore.save(item);
    }
}
