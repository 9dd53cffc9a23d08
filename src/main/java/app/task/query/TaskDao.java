/*
 * Contract for reading and writing tasks and tags, in the same shape as the note contract.
 * Category and state queries such as favourite, hidden or trash return LiveData to observe, while
 * getTaskById and the two visible-task lists return one result per call. getTasksExcludingTags
 * takes the tag names to leave out.
 */
package app.task.query;

import androidx.lifecycle.LiveData;

import app.model.Task;
import app.model.Tag;

import java.util.List;

/**
 * Reads and writes of the TaskModel and TagModel tables; TaskDaoImpl is the implementation.
 */
public interface TaskDao {
  Long insertTask(Task task);

  Long insertTag(Tag tag);

  void deleteTask(Task task);

  void updateTask(Task task);

  LiveData<List<Task>> getFavouriteTasks();

  LiveData<List<Task>> getArchivedTasks();

  LiveData<List<Task>> getHiddenTasks();

  LiveData<List<Task>> getTrashTasks();

  Task getTaskById(int taskId);

  LiveData<List<Task>> getEventTasks();

  LiveData<List<Task>> getOfficeTasks();

  LiveData<List<Task>> getHomeTasks();

  LiveData<List<Task>> getInspirationalTasks();

  LiveData<List<Task>> getTaggedTasks();

  List<Task> getVisibleTasks();

  List<Task> getVisibleTaskList();

  LiveData<List<Task>> getReminderTasks();

  LiveData<List<Task>> getTasksExcludingTags(List<String> tagNames);

  LiveData<List<Tag>> getAllTags();
}
