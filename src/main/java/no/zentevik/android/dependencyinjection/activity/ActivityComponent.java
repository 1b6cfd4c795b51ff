/*
 * Declares the activity-scoped injector. Each inject overload takes one screen or helper object
 * from the deviation, task, list, login, preview, settings or splash flows and fills that object's
 * injectable members. The component carries @PerActivity, so one component instance gives the same
 * scoped objects to an activity and to every fragment injected through it. A new component
 * instance gives new scoped objects.
 */
package no.zentevik.android.dependencyinjection.activity;

import no.zentevik.android.dependencyinjection.PerActivity;
import no.zentevik.android.ui.adddeviation.AddDeviationActivity;
import no.zentevik.android.ui.adddeviation.step1.AddDeviationStep1Fragment;
import no.zentevik.android.ui.adddeviation.step2.AddDeviationStep2Fragment;
import no.zentevik.android.ui.adddeviation.step3.AddDeviationStep3Fragment;
import no.zentevik.android.ui.addtask.AddTaskActivity;
import no.zentevik.android.ui.addtask.step1.AddTaskStep1Fragment;
import no.zentevik.android.ui.addtask.step2.AddTaskStep2Fragment;
import no.zentevik.android.ui.addtask.step3.AddTaskStep3Fragment;
import no.zentevik.android.ui.common.choosehelpers.folder.FolderChoiceFragment;
import no.zentevik.android.ui.lists.FiltersContainer;
import no.zentevik.android.ui.lists.ListsActivity;
import no.zentevik.android.ui.lists.deviations.DeviationsFragment;
import no.zentevik.android.ui.lists.tasks.TasksFragment;
import no.zentevik.android.ui.login.LoginActivity;
import no.zentevik.android.ui.login.loginfragment.LoginFragment;
import no.zentevik.android.ui.login.server.ServersFragment;
import no.zentevik.android.ui.login.site.SitesFragment;
import no.zentevik.android.ui.preview.previewDeviation.PreviewDeviationActivity;
import no.zentevik.android.ui.preview.previewDeviation.deviationManaging.DeviationSendToProcessingFragment;
import no.zentevik.android.ui.preview.previewDeviation.previewFragment.PreviewDeviationFragment;
import no.zentevik.android.ui.preview.previewTask.PreviewTaskActivity;
import no.zentevik.android.ui.preview.previewTask.previewFragment.PreviewTaskFragment;
import no.zentevik.android.ui.preview.previewTask.taskManaging.accept.TaskAcceptFragment;
import no.zentevik.android.ui.preview.previewTask.taskManaging.accept.TaskSendToAnotherPersonFragment;
import no.zentevik.android.ui.preview.previewTask.taskManaging.complete.TaskCompleteFragment;
import no.zentevik.android.ui.preview.previewTask.taskManaging.sendToAcceptance.TaskSendToAcceptanceFragment;
import no.zentevik.android.ui.preview.previewTask.taskManaging.verify.TaskVerifyFragment;
import no.zentevik.android.ui.settings.SettingsActivity;
import no.zentevik.android.ui.splash.SplashActivity;

/**
 * The compiler picks an overload by the argument's static type. Injecting a subclass through a
 * parent-typed reference fills only the parent's members, so every concrete class that needs
 * injection has to be listed here.
 */
@PerActivity
public interface ActivityComponent {

    /**
     * Each add flow injects its activity and its three step fragments separately, so the steps can
     * share activity-scoped objects with the host when they use the same component instance.
     */
    void inject(AddDeviationActivity target);

    void inject(AddDeviationStep1Fragment target);

    void inject(AddDeviationStep2Fragment target);

    void inject(AddDeviationStep3Fragment target);

    void inject(AddTaskActivity target);

    void inject(AddTaskStep1Fragment target);

    void inject(AddTaskStep2Fragment target);

    void inject(AddTaskStep3Fragment target);

    /**
     * The folder chooser is a shared helper with its own overload. Its scoped objects match those
     * of whichever host activity's component injects it.
     */
    void inject(FolderChoiceFragment target);

    void inject(FiltersContainer target);

    void inject(ListsActivity target);

    void inject(DeviationsFragment target);

    void inject(TasksFragment target);

    /**
     * The login activity and its login, server and site fragments each have their own overload.
     * Each object has to call inject itself before it reads its injected fields.
     */
    void inject(LoginActivity target);

    void inject(LoginFragment target);

    void inject(ServersFragment target);

    void inject(SitesFragment target);

    void inject(PreviewDeviationActivity target);

    void inject(DeviationSendToProcessingFragment target);

    void inject(PreviewDeviationFragment target);

    void inject(PreviewTaskActivity target);

    void inject(PreviewTaskFragment target);

    void inject(TaskAcceptFragment target);

    void inject(TaskSendToAnotherPersonFragment target);

    void inject(TaskCompleteFragment target);

    void inject(TaskSendToAcceptanceFragment target);

    void inject(TaskVerifyFragment target);

    void inject(SettingsActivity target);

    void inject(SplashActivity target);
}
