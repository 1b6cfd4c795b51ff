/*
 * Callback pair telling a listener which attachment Uri was added or removed.
 */
package no.zentevik.android.ui.common.views.attachment;

import android.net.Uri;

public interface AttachmentChoiceListener {
	void onAttachmentAdded(final Uri uri);

	void onAttachmentRemoved(final Uri uri);
}
