/*
 * Shows a pick list of countries and returns the chosen one to the caller. setupCountryList reads
 * the asset countries.json and turns each array element into a CountryCode with Gson. It gives the
 * list to a CountryAdapter with this activity as the selection listener. onCountrySelected sends
 * the pick back as the "COUNTRY_DATA" extra with RESULT_OK and closes the screen;
 * AccountActivity.onActivityResult reads that extra. The list is built only when initAuthSdk()
 * succeeds.
 */
package com.lk.efutures.ui.acopen.country;

import androidx.databinding.DataBindingUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.lk.efutures.R;
import com.lk.efutures.dto.CountryCode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.AppComponent;
import unnamed.BackClickListener;
import unnamed.AppBaseActivity;
import androidx.core.content.ContextCompat;
import unnamed.ActivityCountryBinding;
import unnamed.CountryAdapter;
import unnamed.CountryListObserver;
import unnamed.CountrySelectListener;
import unnamed.CountryViewModel;
import unnamed.DaggerAppComponent;
import unnamed.DeviceHelper;
import androidx.recyclerview.widget.DividerItemDecoration;

public class CountryActivity extends AppBaseActivity<CountryViewModel> implements CountrySelectListener {

  public ActivityCountryBinding countryBinding;
  public CountryAdapter countryAdapter;
  public static final int defaultFlag = 0;

  @Override
  public void injectComponent(AppComponent component) {
    DaggerAppComponent daggerAppComponent = (DaggerAppComponent) component;
    languageManager = daggerAppComponent.languageManagerProvider.get();
    secureStore = daggerAppComponent.helperProvider.get();
  }

  public final void setupCountryList() throws JSONException {
    countryBinding.toolbar.findViewById(R.id.backArrow).setOnClickListener(new BackClickListener(this));

    // The observer is registered before the adapter is created, so countryList updates are handled
    // by CountryListObserver.
    viewModel.countryList.observe(this, new CountryListObserver(this));

    ArrayList<CountryCode> countries = new ArrayList<>();

    String jsonContent = DeviceHelper.readAssetFile(this, "countries.json", false);

    JSONArray jsonArray = new JSONArray(jsonContent);

    for (int i = 0; i < jsonArray.length(); i++) {
      // Each element is turned back into a JSON string so that Gson can map it onto CountryCode's
      // fields.
      String jsonObject = jsonArray.get(i).toString();

      Gson serializer = new Gson();

      // An element that lacks a field leaves the matching CountryCode field at its Java default.
      CountryCode countryCode = serializer.fromJson(jsonObject, new TypeToken<CountryCode>() {
      }.getType());

      countries.add(countryCode);
    }

    countryAdapter = new CountryAdapter(this, countries, this);
    countryBinding.setAdapter(countryAdapter);

    // 1 = vertical orientation
    DividerItemDecoration itemDecorator = new DividerItemDecoration(this, 1);

    Drawable decorator = ContextCompat.getDrawable(this, R.drawable.rv_country_decoration);

    // This exception is not a JSONException, so the catch in onCreate does not stop it.
    if (decorator == null) {
      throw new IllegalArgumentException("Drawable cannot be null.");
    }
    itemDecorator.setDrawable(decorator);

    countryBinding.recyclerView.addItemDecoration(itemDecorator);
  }

  @Override
  public void onCountrySelected(CountryCode countryCode) {
    Intent intent = new Intent();

    intent.putExtra("COUNTRY_DATA", countryCode);

    setResult(RESULT_OK, intent);

    // Finishing straight after setResult ends the screen on the first pick, and the caller gets
    // the result at once.
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    countryBinding = DataBindingUtil.setContentView(this, R.layout.activity_country);
    viewModel = ViewModelProviders.of(this, sessionStore).get(CountryViewModel.class);

    countryBinding.setViewModel(viewModel);

    try {
      if (initAuthSdk()) {
        setupCountryList();
      }
    } catch (JSONException e) {
      // A malformed countries.json is only printed, and the screen stays open with no list.
      e.printStackTrace();
    }
  }
}
