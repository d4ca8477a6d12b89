package lib.core.app.dialog

import android.app.Dialog
import android.content.Context

/**
 * The result of an opened red package.
 */
class RedPackageResultDialog(context: Context) : Dialog(context)
