/*
 * Handles the outcome of a notification-category request for NotificationCategoriesViewModel. On
 * success the result's string form is parsed with Gson into a NotificationCategoryResponse and
 * handed to enrollCategories. Errors, failures and parse exceptions all end loading and post an
 * error result to categoriesResult.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.NotificationCategoryResponse;

public class CategoryCallback implements RequestContract.ContractCallback
{
	public final NotificationCategoriesViewModel viewModel;

	public CategoryCallback (NotificationCategoriesViewModel viewModel)
	{
		this.viewModel = viewModel;
	}

	@Override
	public void onError (String errorMessage)
	{
		// Loading is marked complete before the message is posted, the same order used by
		// onFailure and the parse-failure path.
		viewModel.notifyCompleted ();
		TextUtils2.postCSEResult (
				errorMessage,
				viewModel.categoriesResult);
	}

	@Override
	public <T> void onSuccess (T result)
	{
		try
		{
			String json = result.toString ();
			Gson serializer = new Gson ();

			// The anonymous TypeToken subclass gives Gson the target type, and result.toString()
			// must yield the JSON text.
			NotificationCategoryResponse responseObj = (NotificationCategoryResponse) serializer.fromJson(
					json,
					new TypeToken <NotificationCategoryResponse> ()
					{
					}.getType());

			viewModel.enrollCategories (responseObj);
		}
		catch (Exception e)
		{
			// A parse failure stops loading and posts the exception message.
			viewModel.notifyCompleted ();
			viewModel.categoriesResult.postValue (new CSEResult <> (e.getMessage ()));
		}
	}

	@Override
	public void onFailure (String errorMessage)
	{
		viewModel.notifyCompleted ();
		TextUtils2.postCSEResult (
				errorMessage,
				viewModel.categoriesResult);
	}
}
