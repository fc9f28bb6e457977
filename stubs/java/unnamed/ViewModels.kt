// Stand-in for lifecycle-viewmodel(-compose): viewModel(), ViewModelProvider.Factory, CreationExtras and Reflection.getOrCreateKotlinClass.
package unnamed

import kotlin.reflect.KClass

/** CreationExtras. */
open class ExtrasBundle

object EmptyExtras : ExtrasBundle()

/** HasDefaultViewModelProviderFactory. */
interface DefaultExtrasProvider {
    fun defaultExtras(): ExtrasBundle
}

/** ViewModelProvider.Factory. */
interface ModelFactory {
    fun create(type: KClass<*>, extras: ExtrasBundle): BaseViewModel
}

object KClassFactory {
    @JvmStatic fun forClass(type: Class<*>): KClass<*> = type.kotlin
}

object ViewModels {
    /** viewModel(): the owner's view model of that class, made by the factory the first time. */
    @JvmStatic fun obtain(type: KClass<*>, owner: StoreOwner, factory: ModelFactory, extras: ExtrasBundle, composer: UiComposer): BaseViewModel {
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + type.java.canonicalName
        return owner.viewModelStore.get(key) ?: factory.create(type, extras).also { owner.viewModelStore.put(key, it) }
    }
}
