package app.sortapps;

import android.app.Application;

import androidx.appcompat.widget.n_2;

import util.StringDecryptor;

import runtime.RuntimeChecks;

import java.util.Objects;

import data.TypedPackageKey;

import data.VisibleAppStore;

public final class AppListViewModel extends androidx.lifecycle.AndroidViewModel {
    public final n_2 repository;

    public AppListViewModel(Application application) {
        super(application);
        RuntimeChecks.checkParameterNotNull(application, StringDecryptor
                .decrypt(new byte[0], new byte[0]));
        repository = new n_2(application);
    }

    public final void saveItem(TypedPackageKey item) {
        StringDecryptor.decrypt(new byte[0], new byte[0]);
        n_2 repository = this.repository;
        Objects.requireNonNull(repository);
        StringDecryptor.decrypt(new byte[0], new byte[0]);
        VisibleAppStore visibleAppStore = (VisibleAppStore) repository.c;
        visibleAppStore.save(item);
    }
}
