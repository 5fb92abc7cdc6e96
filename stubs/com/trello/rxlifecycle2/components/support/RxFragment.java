// Stand-in for rxlifecycle2's RxFragment (com.trello.rxlifecycle2.components.support), whose served 2.2.2 extends the
// old support Fragment: the same base on AndroidX's Fragment. The code binds no streams to it, so it adds nothing.
package com.trello.rxlifecycle2.components.support;

import androidx.fragment.app.Fragment;

public class RxFragment extends Fragment {
}
