package com.torlelin.ui;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.io.IOUtils;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ErrorLog {

    public static URL                     imageUrl                  = null;
    private static Map                    imageCache                = new HashMap();
    private static Cursor                 waitCursor                = null;
    private static Cursor                 defaultCursor             = null;
    public static final int[]             tabFolderSelectionPercents = new int[] { 100 };
    private static Color[]                selectionColors           = null;
    private static Color[]                unselectionColors         = null;
    public static final String            lineSeparator             = getProperty(decodeString(decodeChars("")));
    public static final Color             greenColor                = new Color(null, 217, 239, 116);
    public static final Color             redColor                  = new Color(null, 255, 97, 97);
    public static final Color             whiteColor                = new Color(null, 255, 255, 255);
    private static ErrorDialog            errorDialog               = null;
    private static final String           osName                    = getProperty(decodeString(decodeChars(""))).toUpperCase();
    private static boolean                suppressErrors            = false;
    private static boolean                suppressDialogs           = false;
    private static boolean                showWarnings              = false;
    private static volatile ErrorDialog   progressErrorDialog       = null;
    private static volatile MessageDialog messageDialog             = null;
    private static boolean                enabled                   = true;

    private static String[]               strings                   = {

     decodeString(decodeChars("")),
     decodeString(decodeChars("")),
     decodeString(decodeChars("")),
     decodeString(decodeChars("")),
     decodeString(decodeChars("")),
     decodeString(decodeChars("")),
     decodeString(decodeChars("")),
     decodeString(decodeChars("")),
     decodeString(decodeChars("")),
     decodeString(decodeChars("")),
     decodeString(decodeChars("")),
     decodeString(decodeChars("")),
     decodeString(decodeChars("")),
     decodeString(decodeChars("")),
     decodeString(decodeChars("")),
     decodeString(decodeChars("")),
     decodeString(decodeChars("")),
     decodeString(decodeChars("")),
     decodeString(decodeChars("")),
     decodeString(decodeChars("")),
     decodeString(decodeChars("")),
     decodeString(decodeChars("")),
     decodeString(decodeChars("")),
     decodeString(decodeChars("")),
     decodeString(decodeChars("")),
     decodeString(decodeChars("")),
     decodeString(decodeChars("")),
     decodeString(decodeChars("")),
     decodeString(decodeChars("")),

            };

    public static boolean isWindows() {
        if (osName.indexOf(strings[0]) != -1) {
            return true;
        } else {
            return false;
        }
    } // end of isWindows

    public static boolean isMac() {
        if (osName.indexOf(strings[24]) != -1) {
            return true;
        } else {
            return false;
        }
    } // end of isMac

    public static boolean isLinux() {
        if (osName.indexOf(strings[28]) != -1) {
            return true;
        } else {
            return false;
        }
    } // end of isLinux

    public static Image loadImage(String fileName) {
        Image image = (Image) imageCache.get(fileName);
        if (image == null || image.isDisposed()) {
            try {
                // Load from the class path unless a base URL is set
                if (imageUrl == null) {
                    InputStream is = ErrorLog.class.getClassLoader().getResourceAsStream(fileName);
                    image = new Image(Display.getCurrent(), is);
                    is.close();
                } else {
                    image = ImageDescriptor.createFromURL(new URL(imageUrl, fileName)).createImage();
                }
            } catch (Throwable e) {
                System.err.println(strings[16] + fileName);
                e.printStackTrace(System.err);
            }
            imageCache.put(fileName, image);
        }
        return image;
    }

    public static Cursor getDefaultCursor() {
        if (defaultCursor == null) {
            defaultCursor = new Cursor(null, SWT.CURSOR_ARROW);
        }
        return defaultCursor;
    }

    /**
     * Gets the wait cursor.
     */
    private static Cursor getWaitCursor() {
        if (waitCursor == null) {
            waitCursor = new Cursor(Display.getCurrent(), SWT.CURSOR_WAIT);
        }
        return waitCursor;
    }

    /**
     * Sets (or removes) the wait cursor for a shell.
     * @param parentShell - the shell
     * @param isBusy - whether or not to set the busy cursor
     */
    public static void setWaitCursor(Shell parentShell, boolean isBusy) {
        if (parentShell == null) return;
        if (isBusy) {
            parentShell.setCursor(ErrorLog.getWaitCursor());
        } else {
            parentShell.setCursor(null);
        }
    }

    /**
     * Copies the listed resource files into the given directory,
     * skipping files that already exist there.
     * 
     * @param extractDir - directory to copy the resource files to
     * @throws Exception
     */
    public static void extractResources(String extractDir) throws Exception {

        // Check to ensure the extraction directory exists
        File dir = new File(extractDir);
        if (!dir.exists()) {
            throw new Exception(strings[21] + extractDir + strings[20]);
        }

        if (!extractDir.endsWith(File.separator)) {
            extractDir += File.separator;
        }

        File checkDir = new File(extractDir + strings[22]);
        if (!checkDir.exists()) {
            checkDir.mkdir();
        }

        // Iterate through the resource files list
        for (int i = 0; i < com.torlelin.ResourceFiles.paths.length; i++) {

            // Check to determine if the file already exists
            File destFile = new File(extractDir + com.torlelin.ResourceFiles.paths[i].replace('/', File.separatorChar));
            if (destFile.exists()) {
                continue;
            }

            // The destination file does not exist, copy the resource from
            // the class path or the base URL
            InputStream is = null;
            OutputStream os = null;
            try {

                // Open the destination file
                os = new FileOutputStream(destFile);

                if (imageUrl == null) {

                    // Open the input stream
                    is = ErrorLog.class.getClassLoader().getResourceAsStream(com.torlelin.ResourceFiles.paths[i]);

                    int data;
                    while ((data = is.read()) != -1) {

                        // Write the data to the destination file
                        os.write(data);
                    }

                } else {

                    // Open the URL
                    is = new URL(imageUrl, com.torlelin.ResourceFiles.paths[i]).openStream();

                    int data;
                    while ((data = is.read()) != -1) {

                        // Write the data to the destination file
                        os.write(data);
                    }

                }

            } catch (Exception e) {

                e.printStackTrace();

                // Remove the partial copy, so that a later run copies the file again
                try {
                    os.close();
                } catch (Exception e2) {
                }
                destFile.delete();

                // Abort the extraction if a file could not be copied
                throw new Exception(strings[18] + com.torlelin.ResourceFiles.paths[i] + strings[19] + extractDir + strings[17] + e);
            } finally {
                try {
                    is.close();
                } catch (Exception e) {
                }
                try {
                    os.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Displays an error dialog to the user containing the error that occurred.
     * <p>
     * The dialog is shown on the user interface thread.
     * If a dialog for the same kind of error is already open, this waits until
     * it is gone and then drops the error; on the user interface thread, which
     * runs that dialog, it drops the error at once.
     * Nothing is shown while error reporting is disabled.
     * <p>
     * @param msg    Friendly error message to display to the user.
     * 
     * @param throwable  Error object to display to the user, if available.
     */
    public static void showError(String msg, Throwable throwable) {

        if (!enabled) {
            return;
        }

        if (throwable instanceof com.torlelin.RetryableException && progressErrorDialog != null) {

            // Wait for the error dialog to be disposed
            while (progressErrorDialog != null && Display.getCurrent() == null) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                }
            }
            return;
        }

        if (throwable instanceof com.torlelin.MessageException && messageDialog != null) {

            // Wait for the error dialog to be disposed
            while (messageDialog != null && Display.getCurrent() == null) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                }
            }
            return;
        }

        // Execute the error message
        runInUi(new ErrorDialogTask(msg, throwable));
    }

    private static void showErrorDialog(String msg, Throwable throwable) {

        Shell parent = getActiveShell();

        // Errors of this type get a dialog that offers a retry
        if (throwable instanceof com.torlelin.RetryableException) {

            showErrorWithRetry(msg, throwable, parent);
            return;
        }

        if (throwable instanceof com.torlelin.MessageException) {

            showErrorAsync(msg, parent);
            return;
        }

        MultiStatus info = toMultiStatus(throwable);

        try {

            errorDialog = new ErrorDialog(parent, strings[5], msg, info, IStatus.INFO | IStatus.WARNING | IStatus.ERROR);
            errorDialog.open();

        } catch (SWTError swtEx) {
            System.out.println(strings[6] + msg + strings[7] + info);
        }

        errorDialog = null;
    }

    private static void showErrorWithRetry(String msg, Throwable throwable, Shell parent) {

        MultiStatus info = toMultiStatus(throwable);

        try {

            progressErrorDialog = new RetryErrorDialog(parent, msg
                    + strings[26], strings[27],
                    info, IStatus.INFO | IStatus.WARNING | IStatus.ERROR);

        } catch (SWTError ex) {

            System.out.println(strings[6] + msg + strings[7] + info);
            progressErrorDialog = null;
            return;
        }

        // Show the dialog
        int result = progressErrorDialog.open();

        if (result == IDialogConstants.CLOSE_ID) {

            com.torlelin.SessionManager.getInstance().shutdown();

            progressErrorDialog = null;

            return;
        }

        // If user pressed OK then postpone for 2 minutes
        if (result == IDialogConstants.OK_ID) {

            progressErrorDialog = null;

            com.torlelin.SessionManager.getInstance().getScheduler().pauseUntil(System.currentTimeMillis() + (5 * 24000));

            return;
        }

        closeErrorDialogs();

        // Run the retry operation under a progress dialog
        try {

            RetryOperation operation = new RetryOperation();
            new ProgressMonitorDialog(getActiveShell()).run(true, true, operation);

        } catch (Exception ex) {

        } finally {

            progressErrorDialog = null;
        }

        if (suppressErrors) {
            return;
        }

        if (!suppressDialogs) {
            showErrorWithRetry(msg, throwable, getActiveShell());
        } else {

            if (showWarnings && messageDialog == null) {
                showErrorAsync(msg, getActiveShell());
            }
        }
    }

    private static void closeErrorDialogs() {

        if (errorDialog != null) {
            errorDialog.close();
        }

        if (progressErrorDialog != null) {
            progressErrorDialog.close();
        }
    }

    private static void showErrorAsync(String msg, Shell parent) {

        // Close any open dialogs
        closeErrorDialogs();

        Display.getDefault().asyncExec(new MessageDialogTask(msg));
    }

    private static MultiStatus toMultiStatus(Throwable e) {
        String message;
        if (e == null) {
            message = "";
        } else if (e.getMessage() == null) {
            message = e.getClass().getName();
        } else {
            message = e.getMessage();
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        if (e != null) {
            e.printStackTrace(pw);
        }
        ArrayList lines = new ArrayList();
        StringTokenizer tokenizer = new StringTokenizer(sw.toString(), lineSeparator);
        while (tokenizer.hasMoreTokens()) {
            lines.add(tokenizer.nextToken().replaceFirst("\t", strings[3]));
        }
        Status[] children = new Status[lines.size() + 1];
        int j = 0;
        children[j++] = status(strings[1], strings[2]);
        for (int i = 0; i < lines.size(); i++) {
            children[i + j] = status(strings[1], strings[3] + lines.get(i).toString());
        }
        if (strings[4].isEmpty()) {
            return new MultiStatus(ErrorLog.class, 0, children, message, null);
        }
        return new MultiStatus(strings[4], 0, children, message, null);
    }

    // An empty plug-in id acts as an absent one: the status then names this class.
    private static Status status(String pluginId, String text) {
        if (pluginId.isEmpty()) {
            return new Status(IStatus.ERROR, ErrorLog.class, 0, text, null);
        }
        return new Status(IStatus.ERROR, pluginId, 0, text, null);
    }

    /**
     * Executes the runnable object in the user interface thread.
     * <p>
     * Runs it directly when called from that thread, otherwise asynchronously.
     * @param runnable
     */
    public static void runInUi(Runnable runnable) {
        Display display = Display.getDefault();
        if (display == Display.findDisplay(Thread.currentThread())) {
            runnable.run();
        } else {
            display.asyncExec(runnable);
        }
    }

    // Enables a control, or makes it editable, depending on the given flags
    public static void setControlEditable(Control control, long flags) {

        if (control instanceof StyledText) {
            ((StyledText) control).setEditable(com.torlelin.SessionState.hasFlag(flags));
            return;
        }

        if (control instanceof Text) {
            ((Text) control).setEditable(com.torlelin.SessionState.hasFlag(flags));
            return;
        }

        if (control instanceof DateField) {
            ((DateField) control).setEnabled(com.torlelin.SessionState.hasFlag(flags));
            return;
        }

        control.setEnabled(com.torlelin.SessionState.hasFlag(flags));

    }

    public static int askYesNoCancel(Shell parent, String title, String message) {
        MessageDialog dialog = new MessageDialog(parent, title, null, // accept the default window icon
                message, MessageDialog.QUESTION, new String[] { IDialogConstants.YES_LABEL,
                        IDialogConstants.NO_LABEL, IDialogConstants.CANCEL_LABEL },
                // 'Cancel' is the default button
                2);
        int result = dialog.open();
        if (result == 0) {
            return IDialogConstants.YES_ID;
        }

        if (result == 1) {
            return IDialogConstants.NO_ID;
        }

        return IDialogConstants.CANCEL_ID;
    }

    /**
     * Gets the collection of colors to use for the tab folder selection color.
     */
    public static Color[] getSelectionColors() {
        if (selectionColors == null) {
            Display display = Display.getCurrent();
            selectionColors = new Color[] {
             display.getSystemColor(SWT.COLOR_TITLE_BACKGROUND),
             display.getSystemColor(SWT.COLOR_TITLE_BACKGROUND_GRADIENT) };
        }
        return selectionColors;
    } // end of getSelectionColors

    /**
     * Gets the collection of colors to use for the tab folder unselection color.
     */
    public static Color[] getUnselectionColors() {
        if (unselectionColors == null) {
            Display display = Display.getCurrent();
            unselectionColors = new Color[] {
             display.getSystemColor(SWT.COLOR_TITLE_INACTIVE_BACKGROUND),
             display.getSystemColor(SWT.COLOR_TITLE_INACTIVE_BACKGROUND_GRADIENT) };
        }
        return unselectionColors;
    } // end of getUnselectionColors

    /**
     * Updates a tab folder using the selected and unselection color schemes.
     * @param isSelected - whether the tab folder is selected or not
     * @param tabFolder - the tab folder to update
     */
    public static void updateTabFolder(boolean isSelected, CTabFolder tabFolder) {
        try {
            // Do nothing if the tab folder is disposed
            if (tabFolder == null || tabFolder.isDisposed()) return;

            Display display = Display.getCurrent();

            Color color;
            Color[] bgColors;

            if (isSelected) {
                color = display.getSystemColor(SWT.COLOR_TITLE_FOREGROUND);
                bgColors = ErrorLog.getSelectionColors();

            } else {
                color = display.getSystemColor(SWT.COLOR_TITLE_INACTIVE_FOREGROUND);
                bgColors = ErrorLog.getUnselectionColors();
            }
            tabFolder.setSelectionForeground(color);
            tabFolder.setSelectionBackground(bgColors, tabFolderSelectionPercents, true);
            tabFolder.update();
        } catch (RuntimeException e) {
        }
    } // end of updateTabFolder

    public static String maskText(String text) {

        if (isWindows()) {
            return text.replaceAll("", strings[23]);
        }

        return text;
    }

    public static Color getSystemColor(int systemColor) {
        return Display.getCurrent().getSystemColor(systemColor);
    }

    public static boolean applyChange(Shell parent, String name) {

        try {

            com.torlelin.ChangeManager.getInstance().apply(name);

            return true;

        } catch (com.torlelin.ChangeRejectedException e) {

            showWarning(parent, e.getMessage());

            return false;
        }
    }

    public static void showWarning(Shell parent, String message) {
        MessageDialog.openWarning(parent, strings[25], message);
    }

    /**
     * Gets an active shell for a parent window of a dialog.
     * @return shell of the parent window of the dialog if one is active
     */
    private static Shell getActiveShell() {

        // Get the active shell if available
        Shell parent = Display.getDefault().getActiveShell();
        if (parent == null) {

            // Active shell is null, get the first shell
            Shell[] shells = Display.getDefault().getShells();
            parent = shells.length > 0 ? shells[0] : null;
        }
        return parent;
    }

    // Runs a platform-specific command for the given location and reports a non-zero exit code
    public static void runProcessWithErrorDialog(Shell parent, String url, String title, String error) {

        try {
            String[] parms = null;

            if (isWindows()) {
                parms = new String[] { strings[11], strings[10], strings[13], strings[15], "" + url + "" };
            } else if (isMac()) {
                parms = new String[] { strings[9], url };
            } else if (isLinux()) {
                parms = new String[] { strings[12], url };
            }

            Process process = Runtime.getRuntime().exec(parms);
            process.waitFor();

            int value = process.exitValue();
            if (value != 0) {

                ArrayList lines = new ArrayList(IOUtils.readLines(process.getErrorStream()));
                StringBuffer sb = new StringBuffer();

                for (Iterator iter = lines.iterator(); iter.hasNext();) {
                    Object element = iter.next();
                    sb.append(element).append("\n");
                }

                MessageDialog.openError(parent, title, strings[8] + sb + strings[14] + value);

            }

        } catch (Exception e) {

            MessageDialog.openError(parent, title, error);
        }
    }

    public static void setFontStyle(Control control, int fontBold) {

        FontData[] fontDataArray = control.getFont().getFontData();

        for (int i = 0; i < fontDataArray.length; i++) {

            fontDataArray[i].setStyle(fontBold);
        }

        Font font = new Font(control.getDisplay(), fontDataArray);
        control.setFont(font);
        control.addDisposeListener(event -> font.dispose());
    }

    // Enables or disables error reporting
    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    static void reportError(String msg, Throwable throwable) {
        showErrorDialog(msg, throwable);
    }

    static void setSuppressErrors(boolean error) {
        suppressErrors = error;
    }

    static void setSuppressDialogs(boolean suppress) {
        suppressDialogs = suppress;
    }

    static void setShowWarnings(boolean show) {
        showWarnings = show;
    }

    static void setMessageDialog(MessageDialog dialog) {
        messageDialog = dialog;
    }

    static Shell getShell() {
        return getActiveShell();
    }

    static MessageDialog getMessageDialog() {
        return messageDialog;
    }

    public static int debugFlag = 0;

    // An empty key names no property: its value is empty
    private static String getProperty(String key) {
        return key.length() == 0 ? "" : System.getProperty(key);
    }

    // First step of decoding the string table: single-character strings get an extra key
    private static char[] decodeChars(String string) {
        final char[] chars = string.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= ';';
        }
        return chars;
    }

    // Second step of decoding the string table: a repeating five-character key
    private static String decodeString(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            switch (i % 5) {
            case 0:
                chars[i] ^= 'O';
                break;
            case 1:
                chars[i] ^= 1;
                break;
            case 2:
                chars[i] ^= 'U';
                break;
            case 3:
                chars[i] ^= 'P';
                break;
            default:
                chars[i] ^= ';';
                break;
            }
        }
        return new String(chars).intern();
    }

} // end of ErrorLog
