/*
 * onCreateView inflates the binding and gets the view model. onActivityCreated then wires LiveData
 * observers and buttons, builds the adapter over presenter.notifications and, when logged in,
 * starts a forced load signed with a certificate. The view model changes that list, so each change
 * is followed by notifyDataSetChanged. A click stores the item's position in pendingPage and opens
 * the details screen with request code 17. On a RESULT_OK return the title is refreshed and that
 * item is marked read. Selection mode adds select-all, close, cancel and delete controls.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.lk.efutures.dto.NotificationList;
import com.lk.efutures.dto.request.NotificationDeleteRequest;
import com.lk.efutures.dto.sub.NotificationStatus;
import com.lk.efutures.ui.notification.details.NotificationDetailsActivity;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.List;

/**
 * Shows the list of notifications.
 */
public class NotificationListFragment extends BasePresenterFragment<NotificationListViewModel>
		implements NotificationListListener
{
	/**
	 * NONE (0) is the count that shows the bare title and the lowest position that pendingPage may
	 * hold.
	 */
	public static final int NONE = 0;

	public NotificationListAdapter adapter;
	public NotificationListBinding binding;
	public SubscriptionManager subscription;

	@Override
	public void initComponent (AppComponent component)
	{
		// The component is cast to DaggerAppComponent, so any other AppComponent implementation
		// throws ClassCastException.
		DaggerAppComponent analyticsSpec = (DaggerAppComponent) component;

		loader = analyticsSpec.helperProvider.get();
		// repository must be set before onCreateView, which passes it to ViewModelProviders as the
		// factory.
		repository = analyticsSpec.viewModelFactoryProvider.get();
		subscription = analyticsSpec.subscriptionManagerProvider.get();
	}

	public void updateTitle (int count)
	{
		// For example, a count of 3 gives "<title> (3)", while 0 gives the bare title string.
		if (count != NONE)
		{
			String title = String.format (
					"%s (%s)",
					requireActivity ().getString (com.lk.efutures.R.string.notification_list_title),
					count);
			binding.titleText.setText (title);
		}
		else
		{
			binding.titleText.setText (requireActivity ().getString (com.lk.efutures.R.string.notification_list_title));
		}

		// Mark the opened notification as read
		if (adapter != null && !presenter.notifications.isEmpty () && presenter.pendingPage >= NONE)
		{
			// pendingPage is the list position set in onNotificationClick, 0 for the first item.
			NotificationList notification = presenter.notifications.get (presenter.pendingPage);
			// Only the in-memory item changes here; the list row redraws after
			// notifyDataSetChanged.
			notification.getAlert ().setStatus (NotificationStatus.Read.getValue ());

			adapter.notifyDataSetChanged ();
		}
	}

	@Override
	public void onActivityCreated (Bundle savedInstanceState)
	{
		super.onActivityCreated (savedInstanceState);

		presenter.listResult.observe (
				getViewLifecycleOwner (),
				new ValueListener<> (obj -> {
					// lastItemId takes the result's total count, which updateSelectedCount shows
					// when select-all is checked.
					presenter.lastItemId = obj.getTotalCount ();
					presenter.trimTotalPage ();

					adapter.notifyDataSetChanged ();
					// An empty list shows the empty state.
					binding.notSubscribedPanel.setVisibility (presenter.notifications.isEmpty () ? View.VISIBLE : View.GONE);
				}));

		presenter.selectAllState.observe (
				getViewLifecycleOwner (),
				new ValueListener<> (status -> binding
						.selectAllCheck
						.setChecked (status)));

		presenter.reloadEvent.observe (
				getViewLifecycleOwner (),
				new ValueListener<> (unit -> {
					// The list and paging state are emptied before the forced load, and the
					// adapter is told first, so no stale rows stay visible.
					presenter.notifications.clear ();
					presenter.reset ();

					adapter.notifyDataSetChanged ();

					loadNotifications (true);
				}));

		// Messages go to saveToken, the same handler loadNotifications uses for its default error
		// message.
		presenter.resultMessage.observe (
				getViewLifecycleOwner (),
				new ValueListener<> (this::saveToken));

		// Every new unread count runs updateTitle, which also reapplies the read mark at
		// pendingPage.
		presenter.unreadCount.observe (
				getViewLifecycleOwner (),
				new ValueListener<> (this::updateTitle));

		// The pull-to-refresh spinner stops when a request ends.
		presenter.completion.observe (
				getViewLifecycleOwner (),
				new ValueListener<> (done -> binding.swipeRefresh.setRefreshing (false)));

		presenter.clickedNotification.observe (
				getViewLifecycleOwner (),
				new ValueListener<> (this::onNotificationClick));

		presenter.selectionChanged.observe (
				getViewLifecycleOwner (),
				obj -> {
					// false ends selection mode.
					adapter.selectionMode = obj;
					binding.selectionPanel.setVisibility (obj ? View.VISIBLE : View.GONE);
					updateSelectedCount ();
					adapter.notifyDataSetChanged ();
				});

		// click send to delete
		binding.deleteButton.setOnClickListener (view -> {
			// The request carries the selected alert ids as serialized by the view model, and the
			// signing values are computed at click time.
			NotificationDeleteRequest request = new NotificationDeleteRequest ();
			request.setAlertIDs (presenter.serializeSelection ());

			presenter.deleteNotification (
					buildRequestSign (),
					request,
					getSignatureHash ());
		});

		// click toggle to select all
		binding.selectAllCheck.setOnCheckedChangeListener (
				(buttonView, isChecked) -> {
					// The view model's selection changes first, so the redraw and the count then
					// read the new state.
					presenter.toggleSelectAll (isChecked);

					adapter.notifyDataSetChanged ();
					updateSelectedCount ();
				});

		// click close button to disable selection mode
		binding.closeButton.setOnClickListener (view -> {
			// Close clears the selection through unselectList, while cancel below calls
			// disableSelectionMode.
			presenter.unselectList ();

			adapter.notifyDataSetChanged ();
			updateSelectedCount ();
		});

		// click cancel button to disable selection mode
		binding.cancelButton.setOnClickListener (view -> {
			presenter.disableSelectionMode ();

			adapter.notifyDataSetChanged ();
			updateSelectedCount ();
		});

		adapter = new NotificationListAdapter (
				requireActivity (),
				presenter.notifications,
				this);
		binding.setAdapter (adapter);

		// Hide not-subscribed panel
		binding.notSubscribedPanel.setVisibility (View.GONE);

		// Unlike the reload event, a refresh resets paging but does not clear
		// presenter.notifications here.
		binding.swipeRefresh.setOnRefreshListener (direction -> {
			// Reset and refresh
			presenter.reset ();
			adapter.notifyDataSetChanged ();
			loadNotifications (true);
		});

		// Set text header
		binding.titleText.setTypeface (boldTypeface);

		// When logged out, the not-subscribed panel is shown and no load is started.
		if (subscription.isLoggedIn ())
		{
			// The call is posted, so the spinner starts on a later pass of the view's message
			// queue rather than right away.
			binding.swipeRefresh.post (() -> binding.swipeRefresh.setRefreshing (true));

			binding.emptyText.setText (getString (com.lk.efutures.R.string.no_notifications));

			// Before any list result arrives, the title uses the count stored in subscription.
			if (subscription.getNotificationCount () != NONE)
			{
				String title = String.format (
						"%s (%s)",
						requireActivity ().getString (com.lk.efutures.R.string.notification_list_title),
						subscription.getNotificationCount ());
				binding.titleText.setText (title);
			}
			else
			{
				binding.titleText.setText (requireActivity ().getString (com.lk.efutures.R.string.notification_list_title));
			}

			presenter.reset ();

			loadNotifications (true);
		}
		else
		{
			binding.notSubscribedPanel.setVisibility (View.VISIBLE);
			binding.emptyText.setText (getString (com.lk.efutures.R.string.notification_not_subscribed));
		}
	}

	public final void loadNotifications (boolean forced)
	{
		try
		{
			// loader returns the certificate for the name "self.cse.com", which is sent as the
			// signing key.
			String signKey = loader.getCertificate (requireActivity (), "self.cse.com");

			presenter.requestKey (
					signKey,
					buildRequestSign (),
					getSignatureHash (),
					forced);
		}
		catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | InvalidAlgorithmParameterException | NoSuchProviderException | IllegalStateException e)
		{
			// Any key store, certificate or signing failure, including IllegalStateException,
			// shows the default error message, and no request is sent.
			e.printStackTrace ();
			saveToken (MessageType.ERROR_MESSAGE_DEFAULT
					.toSdkMessage ()
					.getMessage ());
		}
	}

	@Override
	public void onActivityResult (int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult (requestCode, resultCode, data);

		// 17 is the request code set by onNotificationClick, so only a successful return from the
		// details screen refreshes the title.
		if (requestCode == 17 && resultCode == Activity.RESULT_OK)
		{
			updateTitle (subscription.getNotificationCount ());
		}
	}

	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);

		setHasOptionsMenu (false);
	}

	@Override
	public View onCreateView (LayoutInflater inflater,
							  ViewGroup container,
							  Bundle savedInstanceState)
	{
		binding = DataBindingUtil.inflate (
				inflater,
				com.lk.efutures.R.layout.notification_fragment,
				container,
				false);
		presenter = ViewModelProviders
				.of (this, repository)
				.get (NotificationListViewModel.class);
		binding.setViewModel (presenter);

		return binding.getRoot ();
	}

	@Override
	public void updateSelectedCount ()
	{
		List<NotificationList> selected = adapter.getSelectedItems ();
		if (selected.isEmpty ())
		{
			// INVISIBLE keeps the label's space in the layout, so the panel does not shift as
			// items are selected.
			binding.selectedText.setVisibility (View.INVISIBLE);
		}
		else
		{
			String selectedCount;
			// With select-all checked, the total from the last list result is shown instead of the
			// adapter's count, e.g. 20 loaded of 57 total shows 57.
			if (!binding.selectAllCheck.isChecked ())
			{
				selectedCount = String.format (
						"%s (%s)",
						getString (com.lk.efutures.R.string.selected),
						selected.size ());
			}
			else
			{
				selectedCount = String.format (
						"%s (%s)",
						getString (com.lk.efutures.R.string.selected),
						presenter.lastItemId);
			}
			binding.selectedText.setText (selectedCount);
			binding.selectedText.setVisibility (View.VISIBLE);
		}
	}

	@Override
	public void onNotificationClick (NotificationList notification)
	{
		// Remember the position of the opened notification
		List<NotificationList> notifications = presenter.notifications;
		// If no alert id matches, position stays 0, so the first item is the one later marked
		// read.
		int position = 0;
		if (notifications != null && !notifications.isEmpty ())
		{
			for (int index = 0; index < presenter.notifications.size (); index++)
			{
				if (presenter.notifications.get (index).getAlert ().getAlertID ().equals (notification.getAlert ().getAlertID ()))
				{
					position = index;
					break;
				}
			}
		}
		presenter.pendingPage = position;

		Intent intent = new Intent (requireActivity (), NotificationDetailsActivity.class);
		// The alert object itself goes into the extra, so its type must be Parcelable or
		// Serializable for putExtra.
		intent.putExtra ("NOTIFICATION_DATA", notification.getAlert ());

		startActivityForResult (intent, 17);
	}

	@Override
	public void enableSelectionMode ()
	{
		// Unlike the selectionChanged observer, this path does not refresh the selected count.
		adapter.selectionMode = true;
		adapter.notifyDataSetChanged ();

		binding.selectionPanel.setVisibility (View.VISIBLE);
	}

	@Override
	public void onResume ()
	{
		super.onResume ();
	}
}
