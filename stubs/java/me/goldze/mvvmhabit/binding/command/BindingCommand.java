// Stand-in for MVVMHabit's BindingCommand: wraps a BindingAction so a layout binding (click,
// refresh, load-more) can run it.
package me.goldze.mvvmhabit.binding.command;

public class BindingCommand<T> {

    private BindingAction execute;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }
}
