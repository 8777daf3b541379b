/*
 * Supplies DocumentLocalRepository instances to Dagger by wrapping
 * DatabaseModule.createDocumentLocalRepository. get() runs through provideInstance into the static
 * proxy, so the module method is called again on every request, and reusing one instance is left
 * to whatever scoping wraps this factory.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.data.database.repository.DocumentLocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideDocumentLocalRepositoryFactory implements Factory<DocumentLocalRepository> {
  /**
   * The module is the only state and is fixed at construction.
   */
  private final DatabaseModule module;

  public DatabaseModule_ProvideDocumentLocalRepositoryFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public DocumentLocalRepository get() {
    return provideInstance(module);
  }

  public static DocumentLocalRepository provideInstance(DatabaseModule module) {
    return proxyProvideDocumentLocalRepository(module);
  }

  public static DatabaseModule_ProvideDocumentLocalRepositoryFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideDocumentLocalRepositoryFactory(module);
  }

  public static DocumentLocalRepository proxyProvideDocumentLocalRepository(DatabaseModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.createDocumentLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
