package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.lk.efutures.dto.NotificationList;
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
public class NotificationListFragment extends BasePresenterFragment<NotificationViewModel2>
		implements NotificationListListener
{
	/**
	 * Zero, used both as "no unread items" for the title and as the lower bound for pendingPage.
	 */
	public static final int NONE = 0;

	public NotificationListAdapter adapter;
	public NotificationListBinding binding;
	public SubscriptionManager subscription;

	@Override
	public void initComponent (AppComponent component)
	{
		DaggerAppComponent analyticsSpec = (DaggerAppComponent) component;

		loader = analyticsSpec.helperProvider.get();
		router = analyticsSpec.routerProvider.get();
		subscription = analyticsSpec.subscriptionManagerProvider.get();
	}

	/**
	 * Shows the title with the unread count in parentheses, for example count 3 gives "<title>
	 * (3)", or the bare title when the count is zero. It then marks the item at pendingPage as
	 * read and redraws the list.
	 */
	public void updateTitle (int count)
	{
		if (count != NONE)
		{
			String title = String.format (
					"%s (%s)",
					i ().getString (com.lk.efutures.R.string.notification_list_title),
					count);
			binding.titleText.setText (title);
		}
		else
		{
			binding.titleText.setText (i ().getString (com.lk.efutures.R.string.notification_list_title));
		}

		// Mark the opened notification as read
		if (adapter != null && !presenter.notifications.isEmpty () && presenter.pendingPage > NONE)
		{
			// pendingPage is the list position set in onNotificationClick. The check above is
			// strictly greater than NONE, so the item at position 0 is not marked here.
			NotificationList notification = presenter.notifications.get (presenter.pendingPage);
			notification.getAlert ().setStatus (NotificationStatus.Read.getValue ());

			adapter.n.b ();
		}
	}

	@Override
	public void K (Bundle savedInstanceState)
	{
		R = true;

		presenter.listResult.observe (
				E (),
				new ValueListener<> (obj -> {
					// Each page result updates lastItemId and trims the page total before the list
					// redraws.
					presenter.lastItemId = obj.getLastItemId ();
					presenter.trimTotalPage ();

					adapter.n.b ();
				}));

		presenter.selectAllState.observe (
				E (),
				new ValueListener<> (status -> binding
						.selectAllCheck
						.setChecked (status)));

		presenter.reloadEvent.observe (
				E (),
				new ValueListener<> (unit -> {
					// Clears the list the adapter was given and redraws it before the forced load
					// refills it.
					presenter.notifications.clear ();
					presenter.reload ();

					adapter.n.b ();

					loadNotifications (true);
				}));

		// Errors go through saveToken, the same path loadNotifications uses when building a signed
		// request fails.
		presenter.errorMessage.observe (
				E (),
				new ValueListener<> (this::saveToken));

		presenter.unreadCount.observe (
				E (),
				new ValueListener<> (this::updateTitle));

		presenter.clickedNotification.observe (
				E (),
				new ValueListener<> (this::onNotificationClick));

		presenter.selectionChanged.observe (
				E (),
				obj -> {
					updateSelectedCount ();
					adapter.n.b ();
				});

		// click send to delete
		binding.deleteButton.setOnClickListener (view -> {
			// The selected ids come from the view model. The sign and hash are built fresh on each
			// click.
			NotificationDeleteReq request = new NotificationDeleteReq ();
			request.setIDList (presenter.serializeSelection ());

			presenter.deleteNotification (
					buildRequestSign (),
					request,
					getSignatureHash ());
		});

		// click toggle to select all
		binding.selectAllCheck.setOnCheckedChangeListener (
				(buttonView, isChecked) -> {
					presenter.toggleSelectAll (isChecked);

					adapter.n.b ();
					updateSelectedCount ();
				});

		// click close button to disable selection mode
		binding.closeButton.setOnClickListener (view -> {
			presenter.unselectList ();

			adapter.n.b ();
			updateSelectedCount ();
		});

		// click cancel button to disable selection mode
		binding.cancelButton.setOnClickListener (view -> {
			presenter.disableSelectionMode ();

			adapter.n.b ();
			updateSelectedCount ();
		});

		// The listeners above read adapter only when they run, so it has to be assigned here
		// before any of them first fires.
		adapter = new NotificationListAdapter (
				i (),
				presenter.notifications,
				this);
		binding.setAdapter (adapter);

		// Hide not-subscribed panel
		binding.notSubscribedPanel.setVisibility (View.GONE);

		binding.swipeRefresh.setOnRefreshListener (() -> {
			// Reset and refresh
			presenter.reset ();
			loadNotifications (true);
		});

		// Set text header
		binding.titleText.setTypeface (boldTypeface);

		// When subscribed, show the spinner, set the title from the stored count and force the
		// first load. Otherwise only the not-subscribed panel and message are shown.
		if (subscription.isSubscribed ())
		{
			// Posted so the refresh indicator is set once the view has been laid out.
			binding.swipeRefresh.post (() -> binding.swipeRefresh.setRefreshing (true));

			binding.emptyText.setText (D (com.lk.efutures.R.string.no_notifications));

			if (subscription.getNotificationCount () != NONE)
			{
				String title = String.format (
						"%s (%s)",
						i ().getString (com.lk.efutures.R.string.notification_list_title),
						subscription.getNotificationCount ());
				binding.titleText.setText (title);
			}
			else
			{
				binding.titleText.setText (i ().getString (com.lk.efutures.R.string.notification_list_title));
			}

			presenter.reset ();

			loadNotifications (true);
		}
		else
		{
			binding.notSubscribedPanel.setVisibility (View.VISIBLE);
			binding.emptyText.setText (D (com.lk.efutures.R.string.notification_not_subscribed));
		}
	}

	/**
	 * Gets the sign key for the host and asks the view model for notifications, passing forced
	 * through. Any key store or crypto failure, or IllegalStateException, is shown through
	 * saveToken with the default message instead of being thrown.
	 */
	public final void loadNotifications (boolean forced)
	{
		try
		{
			String signKey = loader.getCertificate (i (), "self.cse.com");

			presenter.requestKey (
					signKey,
					buildRequestSign (),
					getSignatureHash (),
					forced);
		}
		catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | InvalidAlgorithmParameterException | NoSuchProviderException | IllegalStateException e)
		{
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

		// 17 is the request code used in onNotificationClick. On RESULT_OK the title is refreshed,
		// which also marks the opened item as read.
		if (requestCode == 17 && resultCode == Activity.RESULT_OK)
		{
			updateTitle (subscription.getNotificationCount ());
		}
	}

	@Override
	public void Q (Bundle savedInstanceState)
	{
		super.Q (savedInstanceState);

		C0 (false);
	}

	@Override
	public View onCreateView (LayoutInflater inflater,
							  ViewGroup container,
							  Bundle savedInstanceState)
	{
		binding = vf.c (
				inflater,
				com.lk.efutures.R.layout.notification_fragment,
				container,
				false);
		presenter = ViewModelProviders
				.of (this, repository)
				.get (NotificationViewModel2.class);
		binding.setViewModel (presenter);

		return binding.k;
	}

	@Override
	public void updateSelectedCount ()
	{
		List<NotificationList> selected = adapter.getSelectedItems ();
		if (selected.isEmpty ())
		{
			binding.selectedText.setVisibility (View.INVISIBLE);
		}
		else
		{
			String selectedCount;
			if (!binding.selectAllCheck.isChecked ())
			{
				selectedCount = String.format (
						"%s (%s)",
						D (com.lk.efutures.R.string.selected),
						selected.size ());
			}
			else
			{
				// With select-all on, the count shown is lastItemId from the last page result, not
				// the number of loaded items that are selected.
				selectedCount = String.format (
						"%s (%s)",
						D (com.lk.efutures.R.string.selected),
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
		// Stays 0 when the list is empty or no alert id matches.
		int position = 0;
		if (notifications != null && !notifications.isEmpty ())
		{
			for (int index = 0; index < presenter.notifications.size (); index++)
			{
				// Matches by alert id rather than object identity.
				if (presenter.notifications.get (index).getAlert ().getAlertID ().equals (notification.getAlert ().getAlertID ()))
				{
					position = index;
					break;
				}
			}
		}
		presenter.pendingPage = position;

		Intent intent = new Intent (i (), NotificationDetailsActivity.class);
		intent.putExtra ("NOTIFICATION_DATA", notification.getAlert ());

		// This request code must match the check in onActivityResult.
		D0 (intent, 17);
	}

	@Override
	public void enableSelectionMode ()
	{
		adapter.selectionMode = true;
		adapter.n.b ();

		binding.selectionPanel.setVisibility (View.VISIBLE);
	}

	@Override
	public void g0 ()
	{
		R = true;
	}
}
