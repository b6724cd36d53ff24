package cz.garrolix.android.dependencies.modules

import android.content.Context
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ActivityContext

/** The system services of the activity that the drawer and its adapters take (the activity's theme inflates). */
@Module
@InstallIn(ActivityComponent::class)
class SystemServiceModule {

    @Provides
    fun provideLayoutInflater(@ActivityContext context: Context): LayoutInflater = LayoutInflater.from(context)

    @Provides
    fun provideInputMethodManager(@ActivityContext context: Context): InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
