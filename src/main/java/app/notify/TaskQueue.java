package app.notify;

/** The queue that the start-up chain's tasks share. */
public class TaskQueue {
}
